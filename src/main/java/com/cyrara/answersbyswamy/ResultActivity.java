/*
 * Shows the answer for the number extra sent by MainActivity, in quotes, along with the remaining
 * attempts read from Settings.
 */
package com.cyrara.answersbyswamy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ResultActivity extends Activity {
	

	private int mNumber = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_layout);
		
		Bundle b = this.getIntent().getExtras();
		if(b != null)
		{
			mNumber = b.getInt("number");
		}

		int result = mNumber;
		// 0 stands for the spinner's first position, so numbers are drawn until getRandom returns
		// 1 to 108.
		while(result == 0)
		{
			result = Answers.getRandom(); 
		}

		((TextView)findViewById(R.id.result_text)).setText("\"" + Answers.getAnswer(result) + "\"");

		Settings settings = new Settings();
		settings.Initialize(this);

		((TextView)findViewById(R.id.attempts_text)).setText("Number of answers left for the day: " + settings.getNumAttemptsLeftForTheDay());
	}

	/**
	 * The feedback and go_back tags each act; other tags are ignored.
	 */
	public void onButtonClick(View v)
	{
		if(v.getTag().equals("feedback"))
		{
			utils.sendFeedback(this);
		}

		if(v.getTag().equals("go_back"))
		{
			this.finish();
		}

	}

}
