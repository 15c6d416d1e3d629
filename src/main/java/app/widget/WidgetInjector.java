package app.widget;

import com.zalsavan.wielkietesty.service.TvpFirebaseMessagingService;

public interface WidgetInjector {
    void inject(TvpFirebaseMessagingService service);
}
