// The start (stubs/): runs the app as a person would, under Robolectric. It starts the backend
// stand-in with a data file, points SharedResources at it, launches the launcher activity and runs
// the given steps, printing what the screen shows after each. See README, "Run the app".
package host;

import backend.BackendServer;

import helper.SharedResources;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import syviria.gainsecure.com.planogram.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class PlanogramStart {

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start(0, Paths.get(System.getProperty("planogram.data", "stubs/backend/sample.json")));
        SharedResources.serverUrl = backend.baseUrl();
        SharedResources.masterAPIUrl = backend.baseUrl();
        try {
            Device device = new Device();
            device.launch(LoginActivity.class);
            System.out.println(device.screen());
            for (String step : System.getProperty("planogram.steps", "").split(";")) {
                if (!step.trim().isEmpty()) {
                    System.out.println("> " + step.trim());
                    device.run(step);
                    System.out.println(device.screen());
                }
            }
        } finally {
            backend.stop();
        }
    }
}
