package cn.zenbedex.android.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import cn.zenbedex.android.identifier.service.PrimaryServiceBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceBinderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<InfoSource> connected = new ArrayList<>();

    @Test
    public void callsBackWhenTheServiceWontBindOrBindingThrows() {
        shadowOf(app).declareComponentUnbindable(new ComponentName("", ""));
        PrimaryServiceBinder reader = new PrimaryServiceBinder(app, connected::add);
        reader.bind();
        assertEquals(1, connected.size());
        assertEquals(reader, connected.get(0));

        ServiceBinder throwing = new ServiceBinder(app, connected::add) {
            protected Intent createIntent() { return null; }
            protected void onServiceBound(ComponentName name, IBinder binder) { throw new IllegalStateException(); }
            public String getTokenId() { return null; }
            public String getPrimaryId() { return null; }
            public String getSecondaryId() { return null; }
            public boolean isAvailable() { return false; }
        };
        new BindConnection(throwing).onServiceConnected(null, null);
        assertEquals(throwing, connected.get(1));
    }
}
