/*
 * Loads one feed image for a list position: it takes the local file name from the URL's last path
 * segment and reuses that cached file if it exists, or downloads it with ImageUtil.getFile first.
 * It then decodes the file downsampled toward maxWidth/maxHeight and reports the bitmap through
 * the callback, passing null for an empty or null URL or a failed download.
 */
package com.weldavik.app.runnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.weldavik.app.util.ImageUtil;
import com.weldavik.app.util.LogController;

import java.io.File;

public class FacebookFeedImageReceiver extends ImageReceiver{

	private int maxWidth;
	private int maxHeight;
	
	public FacebookFeedImageReceiver(	Context context,
							String url,
							String savePath,
							ImageReceiverCallback imageReceiverCallback,
							int position,
							boolean saveImage,
							int maxWidth,
							int maxHeight){
		
		super(context,url,savePath,imageReceiverCallback,position,saveImage);
		
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		
	}
	
	
	
	@Override
	public void run(){

		try{
			if(url == null){
				updateToView(null,position,url);
			}
			else if(url.equals("")){
				updateToView(null,position,url);
			}
			else{
				
			
				// check if file exists
				int st = url.lastIndexOf("/");
				String fileName = url.substring(st+1, url.length());
				String fileFullPath = savePath + fileName;
							
				LogController.log("fileFullPath >>> " + fileFullPath);
				File file = new File(fileFullPath);
				
								
				LogController.log("file.exists() >>> " + file.exists());
				if(file.exists()){
					// if yes, show in the ui, by callback
					
					Bitmap bitmap = getComputeBitmap(fileFullPath);
							
					updateToView(bitmap,position,url);
					
				}
				else{
					// if no, download it to the local disk first
					if(!ImageUtil.getFile(context, url, savePath, fileName)){
						updateToView(null,position,url);
					}
					else{
						Bitmap bitmap = getComputeBitmap(fileFullPath);
								
						updateToView(bitmap,position,url);
					}
					
				}
				
			}
						
		}catch(Exception e){
			// Any exception ends the run without a callback, so that position gets no update.
			e.printStackTrace();
		}
		
		
	}
	
	private Bitmap getComputeBitmap(String fileFullPath){
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size above 1 decodes the file at reduced resolution, keeping bitmap memory
		// bounded.
		options.inSampleSize = ImageUtil.computeSampleSize(fileFullPath, maxWidth, maxHeight);
		options.inDither = false;
		options.inJustDecodeBounds = false;
		options.inPurgeable = true;

		return BitmapFactory.decodeFile(fileFullPath, options);
	}
	
	private void updateToView(Bitmap bitmap,int position,String url){
		// With no callback the decoded bitmap is simply discarded.
		if(imageReceiverCallback!=null){
			imageReceiverCallback.updateToView(bitmap,position,url);
		}
	}
	
}
