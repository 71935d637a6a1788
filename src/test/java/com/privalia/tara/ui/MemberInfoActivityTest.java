package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MemberInfoActivityTest {

	private BackendServer server;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		SlideMainActivityTest.logIn("fan@example.com", "honey1234");
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	@Test
	public void anotherMembersProfileShowsItsNameWithoutEditing() {
		Member host = new Member();
		host.setMemberSeq(1);
		host.setName("Mina");
		host.setGender("f");
		// The member goes in as a Parcelable extra under the key member.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberInfoActivity.class).putExtra("member", host);
		MemberInfoActivity activity = Robolectric.buildActivity(MemberInfoActivity.class, intent).setup().get();

		assertEquals("Mina", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
		assertEquals("Mina", ((TextView) activity.findViewById(R.id.editName)).getText().toString());
		// A hidden confirm button means the name field can't be saved for another member.
		assertEquals(View.GONE, activity.findViewById(R.id.btnNameConfirm).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.imgCandyStore).getVisibility());
	}
}
