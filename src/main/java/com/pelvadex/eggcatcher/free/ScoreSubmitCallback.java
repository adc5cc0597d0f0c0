/*
 * OpenFeint score-submission callback that ignores both outcomes, so a failed submission is
 * neither reported nor retried.
 */
package com.pelvadex.eggcatcher.free;

import com.openfeint.api.resource.Score;

final class ScoreSubmitCallback extends Score.SubmitToCB {
	final MainActivity activity;
	
	ScoreSubmitCallback(MainActivity activity) { this.activity = activity; }

	@Override
	public final void onSuccess(boolean isHiScore) {}

	@Override
	public final void onFailure(String message) {}
}
