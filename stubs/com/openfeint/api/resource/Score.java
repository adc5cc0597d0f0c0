/* Stand-in for the OpenFeint leaderboard SDK: keeps what it is given and reaches no server. See README. */
package com.openfeint.api.resource;

import android.util.Log;

/** There is no leaderboard server: a submission is logged and answered with onFailure. */
public class Score {
	final long score;
	final String displayText;

	public Score(final long score, final String displayText) {
		this.score = score;
		this.displayText = displayText;
	}

	public void submitTo(final Leaderboard leaderboard, final SubmitToCB cb) {
		Log.i("OpenFeint", "score " + this.score + " for leaderboard " + leaderboard.id);
		cb.onFailure("no leaderboard server: score " + this.score + " not sent");
	}

	public abstract static class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);

		public abstract void onFailure(String exceptionMessage);
	}
}
