/*
 * Drives the verification centre end to end against the test server. A man signs up and opens the
 * centre from his space, binds a phone by typing back the code texted to his number, then submits
 * a name, a card number and a gallery photo for identity. Each step waits for its screen to
 * finish, then reads the server's store under its lock to see what was saved. The second test
 * types a code that differs from the texted one and checks that no mobile is stored.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.app.AppTest;
import com.app.R;
import com.app.ResourceIds;
import com.app.ui.fragment.MySpaceTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The verification centre: phone (SMS code) and identity (name, card number, photo). */
public class VerificationTest extends AppTest {

    /**
     * Sets the field's text directly rather than through key events.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void phoneIsBoundWithTheSmsCodeAndIdentityIsVerified() throws Exception {
        String id = signUp(0, 30).getUser().getId();
        MyAuthenticationActivity centre = next(MySpaceTest.openMySpace(id, ResourceIds.lin_me_my_renzheng), MyAuthenticationActivity.class);
        click(centre, ResourceIds.rl_renzheng_phone);
        PhoneVerificationPayedActivity phone = next(centre, PhoneVerificationPayedActivity.class);
        // textedCode is given the mobile field, the get-code button and the number; the code it
        // returns is typed into the code field before confirming.
        type(phone, ResourceIds.et_auth_phone_code,
                textedCode(phone, ResourceIds.et_auth_phone_mobile, ResourceIds.tv_auth_phone_getcode, "9876543210"));
        click(phone, ResourceIds.tv_auth_phone_yes);
        await("the phone bound", phone::isFinishing);
        // The store is read under its lock, as every store access in these tests is.
        synchronized (server.store()) {
            assertEquals("9876543210", server.store().user(id).mobile);
        }
        // The centre's phone line shows the bound number once the phone screen has closed.
        assertEquals("9876543210", ((TextView) centre.findViewById(ResourceIds.tv_auth_phone_des)).getText().toString());

        click(centre, ResourceIds.rl_renzheng_shiming);
        IdentityAuthActivity identity = next(centre, IdentityAuthActivity.class);
        type(identity, ResourceIds.et_auth_identity_name, "Ravi Kumar");
        type(identity, ResourceIds.et_auth_identity_card, "1234 5678 9012");
        // The photo tap opens a picker, which pickFromGallery answers with an image.
        click(identity, R.id.iv_auth_identity_photo);
        AvatarTest.pickFromGallery(identity);
        click(identity, ResourceIds.tv_auth_identity_yes);
        await("the identity verified", identity::isFinishing);
        synchronized (server.store()) {
            assertTrue(server.store().user(id).verifiedIdentity);
            assertEquals("Ravi Kumar", server.store().user(id).realName);
        }
    }

    @Test
    public void wrongSmsCodeBindsNothing() {
        String id = signUp(0, 30).getUser().getId();
        MyAuthenticationActivity centre = next(MySpaceTest.openMySpace(id, ResourceIds.lin_me_my_renzheng), MyAuthenticationActivity.class);
        click(centre, ResourceIds.rl_renzheng_phone);
        PhoneVerificationPayedActivity phone = next(centre, PhoneVerificationPayedActivity.class);
        String code = textedCode(phone, ResourceIds.et_auth_phone_mobile, ResourceIds.tv_auth_phone_getcode, "9000000001");
        // Picks a code that surely differs from the texted one: "1111" if the texted code is
        // "0000", otherwise "0000".
        String wrong = code.equals("0000") ? "1111" : "0000";
        type(phone, ResourceIds.et_auth_phone_code, wrong);
        click(phone, ResourceIds.tv_auth_phone_yes);
        // The wait ends only when the latest toast reads the refusal.
        await("the refusal", () -> "Wrong verification code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        synchronized (server.store()) {
            // A refused code leaves the user's mobile unset on the server.
            assertNull(server.store().user(id).mobile);
        }
    }
}
