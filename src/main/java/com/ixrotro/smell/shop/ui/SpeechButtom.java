/*
 * A press-and-hold voice recording button. Pressing down starts a MediaRecorder writing to a new
 * file under AppStr.speechFilePath and starts two timers. Releasing inside the button keeps the
 * file and reports it with its length in whole seconds. Releasing outside deletes it, and
 * releasing within one second discards it. The timers run on Timer threads and post messages to
 * the handler, which reports loudness, counts down the last 10 seconds and ends recording at 60
 * seconds. isSpeech, speechFile and mediaRecorder are shared by all these paths, and stopSpeech is
 * the common teardown.
 */
package com.ixrotro.smell.shop.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音按钮
 */
public class SpeechButtom extends AppCompatButton {
	/**最短录音时间，单位秒**/
	private final int minLength = 1;
	/**最大录音时间，单位秒**/
	private final int maxLength = 60;
	/**提示最大录音时间，单位秒**/
	private final int outLength = 10;
	/**声音检测时间间隔，单位毫秒**/
	private final int speechSpace = 100;
	/**录音工具**/
	private MediaRecorder mediaRecorder = null;
	/**是否按下了**/
	private boolean isTouch = false;
	/**是否正在录音**/
	private boolean isSpeech = false;
	/**录好保存语音的文件**/
	private File speechFile = null;
	/**录音监听器**/
	private OnSpeechListener onSpeechListener = null;
	/**录音时间计时器**/
	private Timer speechTimer = null;
	/**声音分贝计时器**/
	private Timer decibelTimer = null;
	/**开始时间**/
	private long startTime = 0;
	/**录音的总时间**/
	private long speechLength = 0;
	/**录音时间计数**/
	private int speechTime = 0;
	/**提示时间计数**/
	private int outTime = 0;
	/**录音满**/
	private final int SPEECH_OVER_LENGTH = 65537;
	/**检测声音大小**/
	private final int SPEECH_DECIBEL = 65538;
	/**提示时间**/
	private final int SPEECH_OUT_TIME = 65539;
	
	/**
	 * Built with no Looper argument, so it runs handleMessage on the thread that creates the view.
	 * The timer tasks use it to reach the recorder and listener from that thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case SPEECH_OVER_LENGTH:
				// The finger may still be down here. The later ACTION_UP then finds isSpeech
				// false, so stopSpeech only clears state and the cancel branch is skipped.
				stopSpeech();
				
				if(onSpeechListener != null){
					onSpeechListener.unTouch();
					onSpeechListener.recordingOverLength();
				}
				break;
			case SPEECH_DECIBEL:
				if(mediaRecorder != null){
					// getMaxAmplitude returns the peak since its previous call, so each 100 ms
					// tick reports that window's peak. For example, an amplitude of 1000 gives 20
					// * log10(1000) = 60.
					double ratio = (double)mediaRecorder.getMaxAmplitude() / 1;
					double db = 0;
					
					// Peaks of 0 or 1 leave db at 0, so log10 never receives zero.
					if(ratio > 1) {
						db = 20 * Math.log10(ratio);
					}
					if(onSpeechListener != null){
						onSpeechListener.inRecording(db);
					}
				}
				break;
			case SPEECH_OUT_TIME:
				if(onSpeechListener != null && outTime > 0 && outTime <= outLength){
					onSpeechListener.recordingOutTime(outTime);
				}
				break;
			default:
				break;
			}
		}
	};
	
	public SpeechButtom(Context context) {
		super(context);
	}
	
	public SpeechButtom(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SpeechButtom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * 设置回调函数监听器
	 */
	public void setOnSpeechListener(OnSpeechListener onSpeechListener) {
		// May be null; every callback site checks it first.
		this.onSpeechListener = onSpeechListener;
	}
	
	/**
	 * onTouch事件拦截
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isTouch = true;
			
			startSpeech();
			
			if(onSpeechListener != null){
				onSpeechListener.touch();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			isTouch = false;
			if(onSpeechListener != null){
				onSpeechListener.unTouch();
			}
			// If starting failed, startTime is -1 and the difference is huge, so the too-short
			// branch is skipped.
			speechLength = System.currentTimeMillis() - startTime;
			
			// The limit is 1 * 1000 = 1000 ms; a release after 600 ms takes this branch and the
			// file is deleted.
			if(speechLength < minLength * 1000) {
				stopTimer();
				
				if(mediaRecorder != null){
					resetMediaRecorder();
					
					// MediaRecorder.stop throws RuntimeException when no audio has been captured
					// yet, which is likely for sub-second clips. The error is ignored and finally
					// still releases the recorder.
					try {
						mediaRecorder.stop();
					} catch(RuntimeException e) {
					} catch(Exception e){
						stopTimer();
						Clog.e(e);
					} finally{
						mediaRecorder.reset();
						mediaRecorder.release();
						mediaRecorder = null;
					}
				}
				// Cleared directly so a later stopSpeech cannot report success for this clip.
				isSpeech = false;
				if(speechFile != null && speechFile.exists()){
					speechFile.delete();
				}
				speechFile = null;
				if(onSpeechListener != null){
					onSpeechListener.recordingTooShort();
				}
				return super.dispatchTouchEvent(ev);
			}
			
			// Uses raw screen coordinates. Inside the button the clip is kept and reported;
			// outside it is discarded.
			if(AppUtil.isTouchPointInView(this, (int)ev.getRawX(), (int)ev.getRawY())){
				stopSpeech();
			}else if(isSpeech){
				cancleSpeech();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(isTouch && onSpeechListener != null){
				if(AppUtil.isTouchPointInView(this, (int)ev.getRawX(), (int)ev.getRawY())){
					onSpeechListener.moveIn();
				}else{
					onSpeechListener.moveOut();
				}
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 清除录音工具的监听器
	 */
	private void resetMediaRecorder(){
		if(mediaRecorder != null){
			mediaRecorder.setOnErrorListener(null);
			mediaRecorder.setOnInfoListener(null);
			mediaRecorder.setPreviewDisplay(null);
		}
	}
	
	/**
	 * 停止录音
	 */
	protected void stopSpeech() {
		// Only an active recording is stopped and reported. speechFile and the timers are cleared
		// on every call, so repeated calls do no more than that.
		if(isSpeech) {
			isSpeech = false;
			
			if(mediaRecorder != null){
				resetMediaRecorder();
				
				try {
					mediaRecorder.stop();
				} catch (Exception e) {
					Clog.e(e);
				} finally {
					mediaRecorder.reset();
					mediaRecorder.release();
					mediaRecorder = null;
				}
				
				// speechLength / 1000 is long integer division, so 2900 ms gives 2 before
				// rounding. A value of -1, meaning never measured, gives 0 and no success
				// callback.
				int len = Math.round(speechLength / 1000);
				
				if(onSpeechListener != null && speechFile != null && len > 0){
					onSpeechListener.recordingSuccess(speechFile, len);
				}
			}
		}
		// Only the reference is dropped; a kept file stays on disk for the listener.
		speechFile = null;
		
		stopTimer();
	}
	
	/**
	 * 开始录音
	 */
	private void startSpeech() {
		// stopSpeech releases and nulls the recorder, so each press normally builds a fresh one.
		if(mediaRecorder == null){
			createSpeech();
		}
		try {
			String path = AppStr.speechFilePath;
			speechFile = new File(path, System.currentTimeMillis() + ".m4a");
			
			if(!speechFile.getParentFile().exists()){
				speechFile.getParentFile().mkdirs();
			}
			if(speechFile.exists()){
				// The long timestamp and AppUtil.nextInt(1, 100) are added numerically before
				// ".m4a" is appended, giving a different name.
				speechFile = new File(path, System.currentTimeMillis() + AppUtil.nextInt(1, 100) + ".m4a");
			}
			
			// Set before prepare so that a failure there makes errorSpeech's stopSpeech tear the
			// recorder down.
			isSpeech = true;
			
			//设置保存的音文件, 并初始化
			mediaRecorder.setOutputFile(speechFile.getAbsolutePath());
			mediaRecorder.prepare();
			//开始录音
			mediaRecorder.start();
			
			startTimer();
			
			startTime = System.currentTimeMillis();
		} catch(Exception e) {
			errorSpeech();
			Clog.e(e);
		}
		// Runs after success or error alike. -1 marks the length as not yet measured until release
		// or the time limit.
		speechLength = -1;
		speechTime = 0;
		outTime = 0;
	}
	
	/**
	 * 取消录音
	 */
	protected void cancleSpeech() {
		// Deleting and nulling before stopSpeech makes its speechFile check fail, so no success is
		// reported.
		if(speechFile != null && speechFile.exists()){
			speechFile.delete();
		}
		speechFile = null;
		
		if(onSpeechListener != null){
			onSpeechListener.cancleRecording();
		}
		
		stopSpeech();
	}
	
	/**
	 * 获取并创建录音工具
	 */
	private void createSpeech(){
		if(mediaRecorder != null){
			mediaRecorder.release();
			mediaRecorder = null;
		}
		try {
			// MediaRecorder needs source, then output format, then encoder, in this order. The
			// output file is set per recording in startSpeech before prepare.
			mediaRecorder = new MediaRecorder();//创建mediaRecorder对象
			
			//设置录音的声音来源
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			//设置录制的声音保存的格式
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			//设置声音编码的格式
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			//设置监听器
			mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
				@Override
				public void onError(MediaRecorder mr, int what, int extra) {
				}
			});
		}catch(Exception e){
			mediaRecorder = null;
			errorSpeech();
			Clog.e(e);
		}
	}
	
	/**
	 * 录音发生问题
	 */
	private void errorSpeech(){
		// startTime and speechLength become -1, so the stopSpeech call below computes len 0 and
		// reports no success.
		if(onSpeechListener != null){
			onSpeechListener.recordingError();
		}
		
		if(speechFile != null && speechFile.exists()){
			speechFile.delete();
		}
		startTime = -1;
		speechLength = -1;
		
		stopSpeech();
	}
	
	/**
	 * 开始计时器
	 */
	private synchronized void startTimer() {
		// Synchronized with stopTimer because the speech task calls stopTimer from its own Timer
		// thread.
		if(speechTimer == null){
			speechTimer = new Timer();
		}
		
		speechTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				speechTime++;
				
				// The first tick comes after 1 s. At speechTime 50, outTime is 10; at 59 it is 1,
				// and each value is posted as a countdown.
				if(maxLength - speechTime > 0 && maxLength - speechTime <= outLength) {
					outTime = maxLength - speechTime;
					
					handler.sendEmptyMessage(SPEECH_OUT_TIME);
				}
				
				// At 60 ticks there has been no ACTION_UP to measure the length, so it is measured
				// here before stopping. Cancelling from inside the task lets this run finish.
				if(speechTime >= maxLength){
					speechLength = System.currentTimeMillis() - startTime;
					
					//结束当前录音
					handler.sendEmptyMessage(SPEECH_OVER_LENGTH);
					//关闭计时器
					stopTimer();
				}
			}
		}, 1000, 1000);
		
		if(decibelTimer == null){
			decibelTimer = new Timer();
		}
		
		decibelTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Checked on the timer thread; the handler checks again, since the recorder may be
				// released before the message runs.
				if(mediaRecorder != null) {
					handler.sendEmptyMessage(SPEECH_DECIBEL);
				}
			}
		}, speechSpace, speechSpace);
	}
	
	/**
	 * 停止计时器
	 */
	private synchronized void stopTimer(){
		// A cancelled Timer cannot take new tasks, so the references are nulled and startTimer
		// creates new ones.
		if(speechTimer != null){
			speechTimer.cancel();
			speechTimer = null;
		}
		if(decibelTimer != null){
			decibelTimer.cancel();
			decibelTimer = null;
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A recording still in progress has speechLength -1, so it stops without a success
		// callback.
		stopSpeech();
	}
	
	/**
	 * 录音的监听器
	 */
	public interface OnSpeechListener {
		/**触碰屏幕**/
		void touch();
		/**离开屏幕**/
		void unTouch();
		/**手指移到外面按钮**/
		void moveOut();
		/**手指移到里面**/
		void moveIn();
		/**正在录音并传入音量大小**/
		void inRecording(double amplitude);
		/**录音取消**/
		void cancleRecording();
		/**截止至XX秒**/
		void recordingOutTime(int time);
		/**已超过录音时间**/
		void recordingOverLength();
		/**录音时间太短**/
		void recordingTooShort();
		/**录音文件**/
		void recordingSuccess(File file, int speechLength);
		/**录音发生意外**/
		void recordingError();
	}
}
