// Stand-in of the Spigot 1.8.8 server (stubs/): its console. Starts the server in the working directory with the
// plug-ins in plugins/, then reads one verb a line from standard input ("help" lists them) until "stop".
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public final class Console {
    static final String HELP = "join NAME | quit NAME | op NAME | /COMMAND (as the console) | chat NAME TEXT-or-/COMMAND\n"
            + "slot NAME 0-8 | rclick NAME [X Y Z] | lclick NAME [X Y Z] | click NAME SLOT (of the open inventory)\n"
            + "sneak NAME | move NAME X Y Z | hit NAME TARGET [DAMAGE] | kill KILLER VICTIM | die NAME | fall NAME DAMAGE\n"
            + "fish NAME TARGET | sign NAME X Y Z LINE1|LINE2|LINE3|LINE4 | break NAME X Y Z | place NAME X Y Z [MATERIAL]\n"
            + "drop NAME | pickup NAME | hunger NAME | rain | mob | explode X Y Z | ping | tick [N] | show NAME | stop";

    private final CraftServer server;

    public Console(CraftServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(System.out);
        server.start();
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            if (System.console() == null) {
                server.print("> " + line);
            }
            console.run(line);
        }
        server.stop();
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = server.players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " online");
        }
        return player;
    }

    private Block block(String[] words, int from) {
        return server.world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]),
                Integer.parseInt(words[from + 2]));
    }

    public void run(String line) {
        String[] w = line.trim().split(" +");
        try {
            if (line.trim().startsWith("/")) {
                server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
            } else if (w[0].equals("join")) {
                server.join(w[1]);
            } else if (w[0].equals("quit")) {
                server.quit(player(w[1]));
            } else if (w[0].equals("op")) {
                server.op(w[1]);
            } else if (w[0].equals("chat")) {
                chat(player(w[1]), line.trim().split(" +", 3)[2]);
            } else if (w[0].equals("slot")) {
                player(w[1]).inventory.setHeldItemSlot(Integer.parseInt(w[2]));
            } else if (w[0].equals("rclick") || w[0].equals("lclick")) {
                Block block = w.length > 4 ? block(w, 2) : null;
                Action action = w[0].equals("rclick") ? block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK
                        : block == null ? Action.LEFT_CLICK_AIR : Action.LEFT_CLICK_BLOCK;
                CraftPlayer player = player(w[1]);
                server.cancelled(server.callEvent(new PlayerInteractEvent(player, action, player.getItemInHand(), block)));
            } else if (w[0].equals("click")) {
                click(player(w[1]), Integer.parseInt(w[2]));
            } else if (w[0].equals("sneak")) {
                CraftPlayer player = player(w[1]);
                if (!server.cancelled(server.callEvent(new PlayerToggleSneakEvent(player, !player.sneaking)))) {
                    player.sneaking = !player.sneaking;
                }
            } else if (w[0].equals("move")) {
                CraftPlayer player = player(w[1]);
                Location to = new Location(server.world, Double.parseDouble(w[2]), Double.parseDouble(w[3]),
                        Double.parseDouble(w[4]));
                if (!server.cancelled(server.callEvent(new PlayerMoveEvent(player, player.getLocation(), to)))) {
                    player.teleport(to);
                }
            } else if (w[0].equals("hit")) {
                server.damage(player(w[2]), player(w[1]), DamageCause.ENTITY_ATTACK, w.length > 3 ? Double.parseDouble(w[3]) : 1);
            } else if (w[0].equals("kill")) {
                server.damage(player(w[2]), player(w[1]), DamageCause.ENTITY_ATTACK, player(w[2]).getHealth());
            } else if (w[0].equals("die")) {
                player(w[1]).setHealth(0);
            } else if (w[0].equals("fall")) {
                server.damage(player(w[1]), null, DamageCause.FALL, Double.parseDouble(w[2]));
            } else if (w[0].equals("fish")) {
                server.callEvent(new PlayerFishEvent(player(w[1]), player(w[2])));
            } else if (w[0].equals("sign")) {
                CraftBlock block = (CraftBlock) block(w, 2);
                block.setType(Material.WALL_SIGN);
                String[] lines = Arrays.copyOf(line.trim().split(" +", 6)[5].split("\\|", -1), 4);
                for (int i = 0; i < 4; i++) {
                    lines[i] = lines[i] == null ? "" : lines[i];
                }
                SignChangeEvent event = server.callEvent(new SignChangeEvent(block, player(w[1]), lines));
                if (!server.cancelled(event)) {
                    System.arraycopy(event.getLines(), 0, block.lines, 0, 4);
                }
            } else if (w[0].equals("break")) {
                Block block = block(w, 2);
                if (!server.cancelled(server.callEvent(new BlockBreakEvent(block, player(w[1]))))) {
                    block.setType(Material.AIR);
                }
            } else if (w[0].equals("place")) {
                Block block = block(w, 2);
                Material before = block.getType();
                block.setType(w.length > 5 ? Material.valueOf(w[5].toUpperCase()) : Material.STONE);
                if (server.cancelled(server.callEvent(new BlockPlaceEvent(block, player(w[1]))))) {
                    block.setType(before);
                }
            } else if (w[0].equals("drop")) {
                drop(player(w[1]));
            } else if (w[0].equals("pickup")) {
                pickup(player(w[1]));
            } else if (w[0].equals("hunger")) {
                CraftPlayer player = player(w[1]);
                FoodLevelChangeEvent event = server.callEvent(new FoodLevelChangeEvent(player, player.food - 1));
                if (!server.cancelled(event)) {
                    player.food = event.getFoodLevel();
                }
                server.print("(" + player.getName() + " food " + player.food + ")");
            } else if (w[0].equals("rain")) {
                if (!server.cancelled(server.callEvent(new WeatherChangeEvent(true)))) {
                    server.world.storm = true;
                    server.print("(rain started)");
                }
            } else if (w[0].equals("mob")) {
                CraftLivingEntity mob = new CraftLivingEntity(server, "Zombie", server.world.getSpawnLocation(), UUID.randomUUID());
                if (!server.cancelled(server.callEvent(new CreatureSpawnEvent(mob)))) {
                    server.world.entities.add(mob);
                    server.print("(Zombie spawned)");
                }
            } else if (w[0].equals("explode")) {
                explode(block(w, 1));
            } else if (w[0].equals("ping")) {
                server.print("[motd] " + server.callEvent(new ServerListPingEvent("A Minecraft Server")).getMotd());
            } else if (w[0].equals("tick")) {
                server.tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
            } else if (w[0].equals("show")) {
                show(player(w[1]));
            } else if (w[0].equals("help")) {
                server.print(HELP);
            } else if (!w[0].isEmpty()) {
                server.print("? unknown verb " + w[0] + "; help lists the verbs");
            }
        } catch (RuntimeException e) {
            server.print("? " + e.getMessage() + "; help lists the verbs");
        }
    }

    private void chat(CraftPlayer player, String text) {
        if (text.startsWith("/")) {
            server.dispatchCommand(player, text.substring(1));
            return;
        }
        AsyncPlayerChatEvent event = server.callEvent(new AsyncPlayerChatEvent(player, text,
                new java.util.LinkedHashSet<Player>(server.players.values())));
        if (!server.cancelled(event)) {
            String message = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
            for (Player recipient : event.getRecipients()) {
                ((CraftPlayer) recipient).messages.add(message);
            }
            server.print("[chat to " + event.getRecipients().size() + "] " + message);
        }
    }

    private void click(CraftPlayer player, int slot) {
        Inventory top = player.openInventory != null ? player.openInventory : player.inventory;
        if (!server.cancelled(server.callEvent(new InventoryClickEvent(new InventoryView(player, top), slot)))) {
            server.print("(click on " + top.getItem(slot) + " allowed)");
        }
    }

    private void drop(CraftPlayer player) {
        ItemStack held = player.getItemInHand();
        if (held == null) {
            return;
        }
        int slot = player.inventory.getHeldItemSlot();
        ItemStack before = held.clone();
        ItemStack one = held.clone();
        one.setAmount(1);
        held.setAmount(held.getAmount() - 1);
        if (held.getAmount() == 0) {
            player.inventory.setItem(slot, null);
        }
        CraftItem item = new CraftItem(server, player.getLocation(), one);
        if (server.cancelled(server.callEvent(new PlayerDropItemEvent(player, item)))) {
            player.inventory.setItem(slot, before);
        } else {
            server.world.dropItem(item);
        }
    }

    private void pickup(CraftPlayer player) {
        for (CraftEntity entity : server.world.entities) {
            if (entity instanceof CraftItem && entity.getLocation().distance(player.getLocation()) <= 2) {
                if (!server.cancelled(server.callEvent(new PlayerPickupItemEvent(player)))) {
                    player.inventory.addItem(((CraftItem) entity).getItemStack());
                    entity.remove();
                }
                return;
            }
        }
    }

    private void explode(Block center) {
        java.util.List<Block> blocks = new java.util.ArrayList<Block>();
        Location at = center.getLocation();
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    Block block = server.world.getBlockAt(at.getBlockX() + x, at.getBlockY() + y, at.getBlockZ() + z);
                    if (block.getType() != Material.AIR) {
                        blocks.add(block);
                    }
                }
            }
        }
        if (!server.cancelled(server.callEvent(new EntityExplodeEvent(null)))) {
            for (Block block : blocks) {
                block.setType(Material.AIR);
            }
            server.print("(" + blocks.size() + " blocks destroyed)");
        }
    }

    private void show(CraftPlayer p) {
        StringBuilder s = new StringBuilder(p.getName() + ": display name " + p.getDisplayName() + ", health "
                + p.getHealth() + "/" + p.getMaxHealth() + ", food " + p.food + ", " + p.getGameMode() + ", at "
                + p.getLocation() + (p.isSneaking() ? ", sneaking" : "") + (p.isDead() ? ", dead" : "")
                + ", effects " + p.effects + "\n  held slot " + p.inventory.getHeldItemSlot() + ", hot-bar:");
        for (int i = 0; i < 9; i++) {
            s.append(" ").append(i).append("=").append(p.inventory.getItem(i));
        }
        s.append("\n  armour (boots to helmet): ").append(Arrays.toString(p.inventory.getArmorContents()));
        if (p.openInventory != null) {
            s.append("\n  open inventory ").append(p.openInventory.getTitle()).append(":");
            for (int i = 0; i < p.openInventory.getSize(); i++) {
                s.append(p.openInventory.getItem(i) == null ? "" : " " + i + "=" + p.openInventory.getItem(i));
            }
        }
        s.append("\n  sidebar: ").append(((CraftScoreboard) p.getScoreboard()).sidebar());
        s.append("\n  tab header \"").append(p.tabHeader).append("\", footer \"").append(p.tabFooter).append("\"");
        s.append("\n  permissions: ").append(p.isOp() ? "op" : server.permissions(p.getName()).toString());
        server.print(s.toString());
    }
}
