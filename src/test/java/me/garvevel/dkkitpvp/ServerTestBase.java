package me.garvevel.dkkitpvp;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.Console;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.After;
import org.junit.Before;

// Starts the stand-in Spigot server on an empty server folder (the working directory, target/server) with the plug-in's
// jar, made from target/classes, in plugins/, as the README's start command does; the tests type on its console.
public abstract class ServerTestBase {
    protected CraftServer server;
    private Console console;
    private ByteArrayOutputStream output;

    @Before
    public final void startOnEmptyFolder() throws Exception {
        // Removes what an earlier test left, ops.json included, so no player stays op from one
        // test to the next.
        delete(new File("plugins"));
        delete(new File("usercache.json"));
        delete(new File("ops.json"));
        new File("plugins").mkdirs();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream("plugins/DKKitPVP.jar"))) {
            // The working directory is target/server, so ../classes is target/classes; entry paths
            // start at its root, so plugin.yml sits at the jar's root.
            add(jar, new File("../classes"), "");
        }
        start();
    }

    @After
    public final void stop() {
        server.stop();
        // Checked after stop so that exceptions while disabling count too; a test that expects one
        // clears server.errors first.
        assertEquals("exceptions in the plug-in", "[]", server.errors.toString());
    }

    private void start() throws Exception {
        output = new ByteArrayOutputStream();
        // Autoflush, so output() sees every printed line at once.
        server = new CraftServer(new PrintStream(output, true, "UTF-8"));
        server.start();
        console = new Console(server);
    }

    // stops and starts again on the same server folder, as a server is run day after day
    protected void restart() throws Exception {
        // Runs the check of errors, so a restart fails on exceptions from the first run.
        stop();
        start();
    }

    // stops, writes a file of plugins/DKKitPVP as an admin would, and starts again
    protected void restartWith(String file, String content) throws Exception {
        stop();
        Files.write(new File("plugins/DKKitPVP", file).toPath(), content.getBytes(StandardCharsets.UTF_8));
        start();
    }

    protected void run(String... lines) {
        for (String line : lines) {
            console.run(line);
        }
    }

    protected String output() {
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    protected CraftPlayer player(String name) {
        // Players are keyed by lower-case name, so a name in any case finds them.
        return server.players.get(name.toLowerCase());
    }

    protected String messages(String name) {
        return String.join("\n", player(name).messages);
    }

    protected String item(String name, int slot) {
        return String.valueOf(player(name).inventory.getItem(slot));
    }

    // the sidebar's lines as a client shows them, without colours
    protected String sidebar(String name) {
        return ((org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard) player(name).getScoreboard()).sidebar()
                .toString().replaceAll("§.", "");
    }

    protected YamlConfiguration data(String file) {
        // Loaded afresh on each call, so it shows what the plug-in last wrote to disk.
        return YamlConfiguration.loadConfiguration(new File("plugins/DKKitPVP", file));
    }

    protected int stat(String name, String key) {
        // A missing key reads as 0.
        return data("stats.yml").getInt("players." + name + "." + key);
    }

    // chooses a kit in the kit menu: slot 10 PvP, 11 Ninja, 12 Ajnin, 13 Viper, 14 Fisherman, 15 Stomper, 16 AntiStomper
    protected void kit(String name, int slot) {
        run("slot " + name + " 3", "rclick " + name, "click " + name + " " + slot);
    }

    private static void add(JarOutputStream jar, File file, String path) throws Exception {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                // Only files become entries; directories just add their name and a slash to the
                // path.
                add(jar, child, path + child.getName() + (child.isDirectory() ? "/" : ""));
            }
        } else {
            jar.putNextEntry(new JarEntry(path));
            jar.write(Files.readAllBytes(file.toPath()));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain or missing file, so this deletes both without failing.
        for (File child : children == null ? new File[0] : children) {
            delete(child);
        }
        file.delete();
    }
}
