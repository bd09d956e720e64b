/*
 * Stateless zero-argument callback that posts a new RefreshEvent on the default EventBus. The
 * shared INSTANCE can be reused because the class has no fields.
 */
package app.nowplaying;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.events.RefreshEvent;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public final class PostRefreshAction extends Lambda implements Function0 {
	public static final PostRefreshAction INSTANCE = new PostRefreshAction();


	public PostRefreshAction() {
		super(0);
	}


	@Override
	public Object invoke() {
		EventBus.getDefault().post(new RefreshEvent());
		return Unit.INSTANCE;
	}
}
