/*
 * Validates the surfaces a capture session will open with. A closed surface or an empty list gives
 * a failed future; otherwise it returns an immediate future of the list.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.List;

/** Checks the resolved surfaces before the capture session is opened. */
public final class SessionOpener implements e0.a_2 {
	public final SessionImpl session;
	public final List surfaces;

	public SessionOpener(SessionImpl session, ArrayList surfaces) {
		this.session = session;
		this.surfaces = surfaces;
	}

	@Override
	public final ag.a_2 apply(Object input) {
		List list = (List) input;
		this.session.toString();
		z.v0_2.a(3, "SyncCaptureSessionBase");

		// A null entry marks a closed surface, and its index finds that surface in the stored
		// list, so both lists share order.
		if (list.contains(null)) {
			b0.g0_2 closedSurface = (b0.g0_2)this.surfaces.get(list.indexOf(null));
			return new e0.j_2.a_2<>(new b0.g0_2.a_2(closedSurface, "Surface closed"));
		}

		if (list.isEmpty()) {
			IllegalArgumentException e2 = new IllegalArgumentException(
					"Unable to open capture session without surfaces");
			return new e0.j_2.a_2<>(e2);
		}

		return e0.g_2.e(list);
	}
}
