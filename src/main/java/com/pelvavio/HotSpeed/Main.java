/*
 * Entry activity that links the engine to a quit flow. onCreate starts EngineThread and a static
 * handler, OnQueryQuit posts a request to show a quit ad instead of quitting, and Quit posts the
 * final quit message.
 */
package com.pelvavio.HotSpeed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenlatec.HotSpeed.GamePlayActivity;
import com.torralin.EngineThread;

public class Main extends GamePlayActivity
{	
	   static final int HANDLER_SHOW_QUITDIALOG	= 1;	   
	   static final int HANDLER_QUIT 	= 2;
	   
	   /**
	    * Static so that Quit can reach it without an instance; it is null until the first onCreate
	    * and is replaced on each later one.
	    */
	   static Handler		handler;
	   
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        handler = new Handler()
        {
			@Override
			public void handleMessage(Message msg)
			{
				switch ( msg.what )
				{				
				case Main.HANDLER_SHOW_QUITDIALOG:					
					ShowQuitAd();
					break;				
				case Main.HANDLER_QUIT:
                    QuitGameNow();
					break;
				}
			}
        };
        
        EngineThread.Start(this,true,1);
    }
	
	@Override
	protected boolean OnQueryQuit()
	{
    	Message msg = new Message();
		msg.what = HANDLER_SHOW_QUITDIALOG;
		handler.sendMessage(msg);
		// Returning false makes QuitImmediately report 0, so the game keeps running while the
		// handler shows the quit ad.
		return false;
    }
	
	protected void ShowQuitAd()
	{
		// If no quit ad is shown, the game quits at once.
		if( !EngineThread.ShowQuitAd(this) )		
			QuitGameNow();		
	}
	
	public static void Quit()
	{
    	Message msg = new Message();
		msg.what = HANDLER_QUIT;
		handler.sendMessage(msg);
	}
}
