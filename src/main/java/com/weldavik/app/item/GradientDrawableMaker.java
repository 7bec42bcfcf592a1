package com.weldavik.app.item;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/**
 * Builds PaintDrawable backgrounds with a top-to-bottom linear gradient and rounded corners.
 */
public class GradientDrawableMaker {

	//====================================================================
	// Public Function
	//====================================================================
	/**
	 * 製作4個角有一樣 radius 的背景。<br>
	 * <code>
	 * 			<br>int[] colorList = new int[]{
	 *			<br>                        		0xFF6DAFEC, 
	 *			<br>                        		0xFF3F76E6, 
	 *			<br>                        		0xFF289AFD
	 *			<br>				};
	 *			<br>float[] positionList = new float[]{
	 *			<br>                        		0.0f, // 第一個顏色 Y 軸要在哪裡改變顏色
	 *			<br>                        		0.5f, // 第二個顏色 Y 軸要在哪裡改變顏色
	 *			<br>                        		1.0f  // 第三個顏色 Y 軸要在哪裡改變顏色
	 *			<br>				    };
	 * </code>
	 * @param colorList int[] 各個顏色(漸層色) <br>
	 * @param positionList float[] 漸層色Y軸要在哪裡改變顏色<br>
	 * @param radius float 設定默認4個角的 radius <br>
	 * @return Drawable 製作好的背景<br>
	 * */
	public static Drawable makeDrawable(int[] colorList,float[] positionList,float radius){
		
		// Two values, x and y radius, per corner, in the order setCornerRadii expects: top-left,
		// top-right, bottom-right, bottom-left.
		float[] radiusList = new float[] {
											radius,radius,
											radius,radius,
											radius,radius,
											radius,radius
										};

		return makeDrawable(colorList, positionList, radiusList);
	}
	
	/**
	 * 製作4個角有各自 radius 的背景。<br>
	 * <code>
	 * 			<br>int[] colorList = new int[]{
	 *			<br>                        		0xFF6966EC, 
	 *			<br>                        		0xFF3F76E6, 
	 *			<br>                        		0xFF289AFD
	 *			<br>				};
	 *			<br>float[] positionList = new float[]{
	 *			<br>                        		0.0f, // 第一個顏色 Y 軸要在哪裡改變顏色
	 *			<br>                        		0.5f, // 第二個顏色 Y 軸要在哪裡改變顏色
	 *			<br>                        		1.0f  // 第三個顏色 Y 軸要在哪裡改變顏色
	*			<br>					    };
	 *			<br>float[] radiusList = new float[] {
	 *			<br>                        		0f, 10f, 
	 *			<br>                        		0f, 10f, 
	 *			<br>                        		0f, 10f, 
	 *			<br>											0f, 10f
	*			<br>					};
	 * </code>
	 * @param colorList int[] 各個顏色(漸層色) <br>
	 * @param positionList float[] 漸層色Y軸要在哪裡改變顏色<br>
	 * @param radiusList float[] 各個角各自的 radius<br>
	 * @return Drawable 製作好的背景<br>
	 * */
	public static Drawable makeDrawable(final int[] colorList,final float[] positionList,final float[] radiusList){
		
		// Starting at (0, 0) with end x fixed at 0 makes the gradient purely vertical.
		return paintDrawableMaker(0, 0, colorList, positionList, radiusList);
	}
	
	//====================================================================
	// Private Function
	//====================================================================
	
	/**
	 * 製作各個顏色(漸層色)的背景<br>
	 * <code>
	 * 			<br>int[] colorList = new int[]{
	 *			<br>                        		0xFF6966EC, 
	 *			<br>                        		0xFF3F76E6, 
	 *			<br>                        		0xFF289AFD
	 *			<br>				};
	 *			<br>float[] positionList = new float[]{
	 *			<br>                        		0.0f, // 第一個顏色 Y 軸要在哪裡改變顏色
	 *			<br>                        		0.5f, // 第二個顏色 Y 軸要在哪裡改變顏色
	 *			<br>                        		1.0f  // 第三個顏色 Y 軸要在哪裡改變顏色
	*			<br>					    };
	 *			<br>float[] radiusList = new float[] {
	 *			<br>                        		0f, 10f, 
	 *			<br>                        		0f, 10f, 
	 *			<br>                        		0f, 10f, 
	 *			<br>											0f, 10f
	*			<br>					};
	 * </code>
	 * @param colorList int[] 各個顏色(漸層色) <br>
	 * @param positionList float[] 漸層色Y軸要在哪裡改變顏色<br>
	 * @param radiusList float[] 各個角各自的 radius<br>
	 * @return Drawable 製作好的背景
	 * */
	private static PaintDrawable paintDrawableMaker(final float startX,final float startY,
														 final int[] colorList,final float[] positionList,
															final float[] radiusList){
		
		// Setup a shader factory to get a gradient Shader
        ShapeDrawable.ShaderFactory sf = new ShapeDrawable.ShaderFactory() {
            
        	// Called whenever the drawable's bounds change, so stops are fractions of the current
        	// height. A stop of 0.5 on a 40 px button lands at 20 px. positionList must match
        	// colorList in length or be null.
        	@Override
            public Shader resize(int width, int height) {
                
            	// Setup linear gradient
                LinearGradient lg = new LinearGradient(	
                									startX, startY, 
                									0, height,
                									colorList,
                									positionList, 
                									Shader.TileMode.REPEAT);   
                return lg;
            }
        };
		
		
        PaintDrawable paintDrawable = new PaintDrawable();
        // Set before setCornerRadii, which installs a rounded shape. Setting a shape afterwards
        // would drop the corners.
        paintDrawable.setShape(new RectShape());
        paintDrawable.setShaderFactory(sf);
        // A null radiusList leaves the plain rectangle.
        if(radiusList != null)paintDrawable.setCornerRadii(radiusList);
        
        return paintDrawable;
	}
	
}
