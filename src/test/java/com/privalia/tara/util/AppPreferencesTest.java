package com.privalia.tara.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.privalia.tara.data.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

	@Test
	public void theLoginMemberComesBackAsSavedAndIsGoneAfterLogout() {
		Context context = RuntimeEnvironment.getApplication();
		Member member = new Member();
		member.setMemberSeq(100L);
		member.setName("Test Fan");
		AppPreferences.saveLoginMember(context, member);

		Member saved = AppPreferences.getLoginMember(context);
		assertEquals(100L, saved.getMemberSeq());
		assertEquals("Test Fan", saved.getName());

		AppPreferences.saveLoginMember(context, null);
		assertNull(AppPreferences.getLoginMember(context));
	}

	@Test
	public void numbersGetThousandsSeparatorsAndDurationsMinutesAndSeconds() {
		assertEquals("1,234,567", AppPreferences.formatWithThousands(1234567));
		assertEquals("01:23", AppPreferences.formatDuration(83400));
	}
}
