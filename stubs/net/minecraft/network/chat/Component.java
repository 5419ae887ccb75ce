// Stand-in for Minecraft's net.minecraft.network.chat.Component: literal and translatable text; translations come from the en_us lang files on the classpath.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Translates only from the en_us.json of the namespace named by the key's second dot-separated
 * part, not from the game's chosen language.
 */
public interface Component {
	String getString();

	static Component m_237113_(String text) {
		return new Literal(text);
	}

	/**
	 * A missing translation shows the key itself, as the game does.
	 */
	static Component m_237115_(String key) {
		return new Literal(null) {
			@Override
			public String getString() {
				String[] parts = key.split("\\.");
				// A key with no dot, such as "menu", shows as is.
				return parts.length > 1 ? Literal.language(parts[1]).getOrDefault(key, key) : key;
			}
		};
	}

	class Literal implements Component {
		private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
		private final String text;

		Literal(String text) {
			this.text = text;
		}

		@Override
		public String getString() {
			return text;
		}

		@Override
		public String toString() {
			return getString();
		}

		static Map<String, String> language(String namespace) {
			return LANGUAGES.computeIfAbsent(namespace, ns -> {
				Map<String, String> entries = new HashMap<>();
				try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
					if (in != null) {
						JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
						json.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
					}
				} catch (java.io.IOException e) {
					throw new java.io.UncheckedIOException(e);
				}
				return entries;
			});
		}
	}
}
