/*
 * A transparent surface drawn above other windows that renders one object: background ink for
 * BGINK, or nothing for SECTION, where the surface is simply cleared. It draws once when the
 * surface is created. drawFocusStroke can redraw on a new background thread, which locks the
 * canvas, draws, waits 40 ms and then posts the frame. The type and object are fixed at
 * construction and read by every draw.
 */
package com.zenvetia.wneditobject;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zenvetia.wnbaseobject.WNBGInk;
import com.zenvetia.wnutility.PPJpeg;

/** 顯示對應的畫布物件 */

public class WriteView extends SurfaceView implements SurfaceHolder.Callback {
	/** 物件的型態 */
	private BaseObjectView.ObjectType m_ObjectType = BaseObjectView.ObjectType.SECTION;
	
	/** 對應的物件 */
	private Object m_Object = null;
	
	/** 建構子 */
	public WriteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}	

	/** 建構子 */
	public WriteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/** 建構子 */
	public WriteView(BaseObjectView.ObjectType aType, Object aObject, Context context) {
		super(context);
		
		m_ObjectType = aType;
		m_Object = aObject;		

		// Together with the translucent format, placing the surface on top lets the cleared areas
		// show what is beneath.
		this.setZOrderOnTop(true);       
		this.getHolder().setFormat(PixelFormat.TRANSLUCENT);    //透明
		// add Callback     
		this.getHolder().addCallback(this);
	}
	
	/** 繪出物件的筆順 */
    private void drawObject(Canvas canvas) {
    	// Clearing first means a SECTION view, which draws nothing, ends up fully transparent.
    	canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    	
    	switch(m_ObjectType) {
    	case BGINK:
    		// The object passed to the constructor must be a WNBGInk when the type is BGINK, or
    		// this cast fails.
    		WNBGInk aBGInk = (WNBGInk)m_Object;
    		PPJpeg.drawBGInkOfObject(canvas, aBGInk);
    		break;
    		
    	case SECTION:
    		break;
    	}
    }
    
    
    /** 繪出筆順 */
    public void drawFocusStroke() {
    	// Each call starts a new thread that draws a single frame and ends; it does not loop.
    	final Thread thread = new GameThread(this);
    	thread.start();
    }

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/** 建立Surface */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The first frame is drawn synchronously on the callback's thread as soon as the surface
		// exists.
		Canvas canvas = holder.lockCanvas();
		drawObject(canvas);
		holder.unlockCanvasAndPost(canvas);
	}

	/** 關閉Surface */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
	
	/** 繪圖的執行序 */
	public class GameThread extends Thread {
		private boolean running = false;
		private WriteView canvas = null;
		private SurfaceHolder surfaceHolder = null;
		
		// 不更新時的"睡眠"時間
		private final static int SLEEP_TIME = 40;

		// 建構子
		public GameThread(WriteView view) {
			canvas = view;
			surfaceHolder = view.getHolder();
		}
		
		// 開始Thread
		public void startThread() {
			running = true;
			super.start();
		}
		
		// 停止Thread
		public void stopThread() {
			running = false;
		}
		
		// 執行Thread
		public void run() {
			Canvas c = null;
			try {
				// lockCanvas gives null when the surface is not ready, in which case nothing is
				// drawn or posted.
				c = surfaceHolder.lockCanvas();
				synchronized (surfaceHolder) {					
					if (c != null) {
						drawObject(c);
					}
				}
				
				// The sleep happens while the canvas is still locked, so the frame is posted about
				// 40 ms after drawing.
				this.sleep(SLEEP_TIME);
			}
			catch (InterruptedException ex) {
				
			} finally {				
				if (c != null) {
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}
}
