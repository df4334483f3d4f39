/*
 * Robolectric tests of startup and of the string resources. One launches MainActivity, then checks
 * its content view and the services it asked for, in order. The other checks every generated
 * R.string field against StringIds.
 */
package com.evrarel.iworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.evrarel.iworkout.free.abdomen.R;
import com.evrarel.iworkout.resources.StringIds;
import com.evrarel.iworkout.service.CheckHistoryService;
import com.evrarel.iworkout.service.SchemaService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launchShowsMaintabAndStartsBothServices() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The content view is expected to be a single TextView that shows the app name.
		TextView view = (TextView) shadowOf(activity).getContentView();
		assertEquals(app.getString(R.string.app_name), view.getText().toString());
		// getNextStartedService takes intents off the queue in start order, so this call must see
		// SchemaService and the next one CheckHistoryService.
		assertEquals(SchemaService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(CheckHistoryService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void shippedStringsHaveTheIdsOfStringIds() throws Exception {
		for (Field field : R.string.class.getFields()) {
			// getField throws if StringIds has no field of the same name, which fails the test.
			int id = StringIds.class.getField(field.getName()).getInt(null);
			assertEquals(field.getName(), id, field.getInt(null));
			// Resolving the id back to its entry name proves the id names the resource it claims
			// to.
			assertEquals(field.getName(), app.getResources().getResourceEntryName(id));
		}
	}
}
