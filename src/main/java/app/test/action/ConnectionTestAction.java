/*
 * Carries one ConnectionTestResponse as a payload, readable through the public field or through
 * getConnectionTest.
 */
package app.test.action;

import com.zalsavan.wielkietesty.data.pojo.ConnectionTestResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionTestAction {
    public ConnectionTestResponse connectionTest;

    public ConnectionTestAction(ConnectionTestResponse connectionTest) {
        // Null is rejected here, so a newly built instance holds a response.
        Intrinsics.checkNotNullParameter(connectionTest, "connectionTest");
        this.connectionTest = connectionTest;
    }

    public final ConnectionTestResponse getConnectionTest() {
        return connectionTest;
    }
}
