package com.melnenix.chankayniti.vo;

import java.io.File;

/**
 * One file for a multipart upload, given either as a File or as a path, together with the name the
 * server should receive.
 */
public class FilesToUpload{

	private File mFile = null;
	private String mFilePath = null;
	private String mUploadName = null;

	public FilesToUpload(){
		
	}
	
	/**
	 * Will upload the given file to the server. {@link #setFile(File)} also
	 * works.
	 * 
	 * @param pFilePath
	 *            Complete file path with extension for e.g
	 *            /sdcard/abc/android/mydoc.txt
	 * @param pUploadName
	 *            Name which will be given to the file at server
	 */
	public FilesToUpload(String pFilePath, String pUploadName) {
		
		// Only the path is set here; getFile() stays null unless setFile is called.
		mFilePath = pFilePath;
		mUploadName = pUploadName;
		
	}


	/**
	 * Will upload the given file to the server. {@link #setFile(File)} also
	 * works.
	 * 
	 * @param pFile
	 *            Complete file with path for e.g /sdcard/abc/android/mydoc.txt
	 * @param pUploadName
	 *            Name which will be given to the file at server
	 */
	public FilesToUpload(File pFile, String pUploadName) {
		// Only the File is set here; getFilePath() stays null.
		mFile = pFile;
		mUploadName = pUploadName;
	}


	/**
	 * @return the file
	 */
	public final File getFile() {
		return mFile;
	}

	/**
	 * @param pFile
	 *            the file to set
	 */
	public final void setFile(File pFile) {
		this.mFile = pFile;
	}
	/**
	 * @return the file path
	 */
	public final String getFilePath() {
		return mFilePath;
	}

	/**
	 * @param pFilePath
	 *            the file path to set
	 */
	public final void setFilePath(String pFilePath) {
		this.mFilePath = pFilePath;
	}


	/**
	 * @return the uploadName
	 */
	public final String getUploadName() {
		return mUploadName;
	}

	/**
	 * @param pUploadName
	 *            the uploadName to set
	 */
	public final void setUploadName(String pUploadName) {
		this.mUploadName = pUploadName;
	}
}
