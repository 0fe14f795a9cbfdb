// Stand-in of the Spigot 1.8.8 (v1_8_R3) server internals (stubs/): a chat text; ChatSerializer.a reads its JSON with Gson.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonParser;

public interface IChatBaseComponent {
    String c();

    class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            final String text = JsonParser.parseString(json).getAsJsonObject().get("text").getAsString();
            return () -> text;
        }
    }
}
