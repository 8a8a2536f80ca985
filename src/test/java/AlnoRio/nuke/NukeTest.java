/*
 * Drives the nuke plugin end to end by typed lines and checks what it leaves behind: TNT and
 * explosions recorded in the world, the player's messages and sounds, the console's messages, and
 * the rules file data.yml. Each test begins with the plugin freshly enabled over an empty
 * temporary folder, so the rules start at their defaults. Tests that change a rule with /nukeRule
 * do it first, because the expected counts depend on it.
 */
package AlnoRio.nuke;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;
import standin.ConsoleServer;

/** Each test loads the plugin from its plugin.yml into the stand-in server, as the console does, and types lines. */
class NukeTest {
    /**
     * Usage text that each test expects whenever /nukeRule refuses its arguments.
     */
    private static final String RULE_USAGE = "/nukeRule <rule> <value>";

    /**
     * JUnit gives each test method its own empty folder; start reuses this folder, so a second
     * load sees the rules the first one saved.
     */
    @TempDir
    File folder;
    private ConsoleServer server;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        server = new ConsoleServer();
        server.load(getClass().getResourceAsStream("/plugin.yml"), getClass().getClassLoader(), new File(folder, "nuke.jar"));
    }

    private void type(String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
    }

    /**
     * The plugin saves its rules under NukePlugin inside the folder; the read throws if the file
     * was never written.
     */
    private String data() throws Exception {
        return Files.readString(Path.of(folder.getPath(), "NukePlugin", "data.yml"));
    }

    /**
     * Every TNT must sit at the same spot, with an 80-tick fuse and a downward velocity of -5.
     */
    private void assertTnt(int count, String at) {
        assertEquals(count, server.world.spawned.size());
        for (TNTPrimed tnt : server.world.spawned) {
            assertEquals(at, tnt.getLocation().toString());
            assertEquals(80, tnt.getFuseTicks());
            assertEquals(-5, tnt.getVelocity().getY());
        }
    }

    /**
     * A strike is 250 explosions, the default strikeTNT, in the column at x and z. Each has y from
     * -60 up to below 350, power 5, no fire, and breaks blocks.
     */
    private void assertStrike(double x, double z) {
        assertEquals(250, server.world.explosions.size());
        for (World.Explosion explosion : server.world.explosions) {
            assertEquals(x, explosion.location().getX());
            assertEquals(z, explosion.location().getZ());
            double y = explosion.location().getY();
            assertTrue(y >= -60 && y < 350, "y " + y);
            assertEquals(5, explosion.power());
            assertEquals(List.of(false, true), List.of(explosion.fire(), explosion.breakBlocks()));
        }
    }

    @Test
    void enableWritesTheRulesAndKeepsAChangedOneOnReload() throws Exception {
        // A fresh enable saves the four defaults. After nukeTNT is set to 7, loading again keeps 7
        // rather than the default.
        assertEquals(Map.of("nukeTNT", 25, "strikeTNT", 250, "bombStrength", 4, "nukeRadius", 10), new Yaml().load(data()));
        type("/nukeRule nukeTNT 7");
        start();
        assertEquals(Map.of("nukeTNT", 7, "strikeTNT", 250, "bombStrength", 4, "nukeRadius", 10), new Yaml().load(data()));
    }

    @Test
    void nukeDropsTntRingsAndRefusesBadArguments() {
        type("/nukeRule nukeRadius 3", "/nukeRule nukeTNT 2", "/nuke 4 6 nuke");
        // The expected count is nukeTNT times 0 + 1 + ... + (nukeRadius - 1), here 2 * (0 + 1 + 2)
        // = 6. The drop point takes the typed x and z at y 200.
        assertTnt(2 * (0 + 1 + 2), "4.0 200.0 6.0");
        type("/nuke 4 6", "/nuke a 6 nuke", "/nuke 4 6 boom");
        // Still 6: a missing type, a non-integer x and an unknown type add no TNT.
        assertTnt(6, "4.0 200.0 6.0");
        assertEquals(List.of(), server.world.explosions);
        assertEquals(List.of("You entered x: 4, and z: 6", "Usage: /mycommand <x> <z> <type>",
                "Invalid arguments. Please provide valid integer values for x and y.",
                "You entered x: 4, and z: 6", "Invalid Nuke type options: Strike, Nuke and bomb"), server.player.messages);
    }

    @Test
    void nukeStrikeExplodesAlongTheColumn() {
        type("/nuke 4 6 strike");
        assertStrike(4, 6);
    }

    @Test
    void nukeRuleSavesAValueAndRefusesBadOnes() throws Exception {
        type("/nukeRule bombStrength 9");
        String saved = data();
        assertTrue(saved.contains("bombStrength: 9"), saved);
        // An unknown rule, a zero, a missing value and a decimal must each leave data.yml
        // unchanged.
        type("/nukeRule bogus 3", "/nukeRule bombStrength 0", "/nukeRule bombStrength", "/nukeRule bombStrength 2.5");
        assertEquals(saved, data());
        assertEquals(List.of("Not a nuke game-rule", RULE_USAGE, RULE_USAGE, RULE_USAGE, RULE_USAGE), server.player.messages);
    }

    @Test
    void bombExplodesTheLookedAtBlockForPlayersOnly() {
        // The console's bomb is refused, so only the player's /bomb explodes, once, with the new
        // strength 6.
        type("/nukeRule bombStrength 6", "look 5 64 7", "/bomb", "console bomb");
        assertEquals(1, server.world.explosions.size());
        World.Explosion explosion = server.world.explosions.get(0);
        assertEquals("5.0 64.0 7.0", explosion.location().toString());
        assertEquals(6, explosion.power());
        assertEquals(List.of(false, true), List.of(explosion.fire(), explosion.breakBlocks()));
        assertEquals(List.of("This can not be excuted from any other device then player"), server.consoleMessages);
    }

    @Test
    void nukelookHitsTheLookedAtBlock() {
        // With radius 2 the nuke drops 25 * (0 + 1) = 25 TNT at the looked-at x and z, but at y
        // 200.
        type("/nukeRule nukeRadius 2", "look 5 64 7", "/nukelook nuke", "/nukelook strike", "/nukelook bogus");
        assertTnt(25, "5.0 200.0 7.0");
        assertStrike(5, 7);
        assertEquals(List.of("Failed Not A type", "/nukelook <nuke|strike>"), server.player.messages);
    }

    /** Gives the rod, checks it, fishes with it, then fishes again with the emptied hand. */
    private void fishWith(String command, String name) {
        type("look 5 64 7", command);
        ItemStack rod = server.player.getInventory().getItemInMainHand();
        assertEquals(Material.FISHING_ROD, rod.getType());
        assertEquals(name, rod.getItemMeta().getDisplayName());
        assertEquals(63, ((Damageable) rod.getItemMeta()).getDamage());
        // After two casts the hand holds air and only one break sound was played.
        type("fish", "fish");
        assertEquals(Material.AIR, server.player.getInventory().getItemInMainHand().getType());
        assertEquals(List.of(Sound.ENTITY_ITEM_BREAK), server.player.sounds);
    }

    @Test
    void nukeRodDropsANukeOnceWhereThePlayerLooks() {
        type("/nukeRule nukeRadius 2");
        fishWith("/nukeRod", "Nuke");
        assertTnt(25, "5.0 200.0 7.0");
        // Only one nuke and no explosions, so the second cast with the empty hand did nothing.
        assertEquals(List.of(), server.world.explosions);
    }

    @Test
    void strikeRodStrikesOnceWhereThePlayerLooks() {
        fishWith("/strikeRod", "Stab");
        assertStrike(5, 7);
        assertEquals(List.of(), server.world.spawned);
    }
}
