package me.choco.remains;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// Loads the plugin from target/classes into a new stand-in server, as the start loads the jar
public abstract class StandInServer {
  
  /**
   * A fresh folder per test means saveDefaultConfig copies config.yml again, and edits never leak
   * between tests.
   */
  @Rule
  public TemporaryFolder plugins = new TemporaryFolder();
  Server server;
  JavaPlugin plugin;
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final PrintStream stdout = System.out;

  @Before
  public void start() throws Exception {
    server = new Server(plugins.getRoot());
    plugin = server.load(new File("target/classes"));
    // Output is captured only after the plugin has loaded and been enabled.
    System.setOut(new PrintStream(out, true, "UTF-8"));
  }

  @After
  public void stop() {
    System.setOut(stdout);
  }

  // Runs console lines and returns what they printed
  String run(String... lines) throws Exception {
    // Cleared first, so each call returns only what its own lines printed.
    out.reset();
    for (String line : lines) {
      server.console(line);
    }
    return out.toString("UTF-8");
  }
}
