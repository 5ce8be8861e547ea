/*
 * Maps a message key to a UI string in English, French or Spanish, chosen by the JVM's default
 * locale language. Callers use the static get, which first runs make to fill the shared two-level
 * map (key to language code to text) and then reads one entry from it. Any language other than
 * these three falls back to English. Every key that make fills has all three languages, so a known
 * key always yields a non-null string.
 */
package com.app.terminalemulator;

import java.util.HashMap;
import java.util.Locale;

public class Words {

	/**
	 * The outer key is the message id, such as "exit". The inner key is a lowercase two-letter
	 * language code, and the value is the display text. The map is static, so all callers share
	 * it, and only make writes to it.
	 */
	private static HashMap<String, HashMap<String, String>> text = new HashMap<String, HashMap<String, String>>();
	
	/**
	 * Package-private and empty, and every other member is static, so instances carry no state.
	 */
	Words(){}
	
	/**
	 * For an unknown key, text.get(key) returns null and the chained get throws
	 * NullPointerException instead of returning null or the key.
	 */
	public static String get(String key){
		// Runs before every lookup, so the map is filled even when no caller has invoked make.
		// Repeated calls put fresh inner maps under the same keys, because HashMap.put replaces an
		// existing entry, so the content stays the same.
		make();
		// getLanguage drops the country, so an fr_CA or es_MX locale yields "fr" or "es" and
		// matches a stored language.
		String lang = Locale.getDefault().getLanguage();
		// unsupported languages fall back to English
		if(lang.equals("en")==false && lang.equals("fr")==false && lang.equals("es")==false)
			lang="en";
		// Example: a default locale of de_DE gives "de", which is not one of the three, so lang
		// becomes "en" and get("exit") returns "Exit". Under fr_FR the same call returns "Sortie".
		return text.get(key).get(lang);
	}
	
	/**
	 * Each block creates a new inner map for one key and then adds the en, fr and es texts. The
	 * put of the new map must come first, because the three text.get(key).put calls look that map
	 * up and would get null for a key not yet added. A new key needs a block with all three
	 * languages, or get returns null under the missing language.
	 */
	public static void make(){
		text.put("about", new HashMap<String, String>());
		text.get("about").put("en", "About");
		text.get("about").put("fr", "À propos de");
		text.get("about").put("es", "Acerca de");
		
		text.put("versionpro", new HashMap<String, String>());
		text.get("versionpro").put("en", "PRO Version");
		text.get("versionpro").put("fr", "Version PRO");
		text.get("versionpro").put("es", "Version PRO");
		
		text.put("delete", new HashMap<String, String>());
		text.get("delete").put("en", "Delete");
		text.get("delete").put("fr", "Supprimer");
		text.get("delete").put("es", "Eliminar");
		
		text.put("exit", new HashMap<String, String>());
		text.get("exit").put("en", "Exit");
		text.get("exit").put("fr", "Sortie");
		text.get("exit").put("es", "Salir");
		
		text.put("cancel", new HashMap<String, String>());
		text.get("cancel").put("en", "Cancel");
		text.get("cancel").put("fr", "Annuler");
		text.get("cancel").put("es", "Cancelar");
		
		text.put("options", new HashMap<String, String>());
		text.get("options").put("en", "Options");
		text.get("options").put("fr", "Options");
		text.get("options").put("es", "Opciones");
		
		text.put("automatic", new HashMap<String, String>());
		text.get("automatic").put("en", "Automatic");
		text.get("automatic").put("fr", "Automatique");
		text.get("automatic").put("es", "Automático");
		
		text.put("manual", new HashMap<String, String>());
		text.get("manual").put("en", "Manual");
		text.get("manual").put("fr", "Manuel");
		text.get("manual").put("es", "Manual");
		
		text.put("pressagainexit", new HashMap<String, String>());
		text.get("pressagainexit").put("en", "Press again to exit");
		text.get("pressagainexit").put("fr", "Appuyez de nouveau pour quitter");
		text.get("pressagainexit").put("es", "Presiona de nuevo para salir");
		
		// This text ends with "into" and no object after it, and get returns it as stored, with
		// nothing appended.
		text.put("youdonthavewritepermissions", new HashMap<String, String>());
		text.get("youdonthavewritepermissions").put("en", "You don't have write permissions into");
		text.get("youdonthavewritepermissions").put("fr", "Vous n'avez pas les permissions d'écriture dans");
		text.get("youdonthavewritepermissions").put("es", "No tienes permiso de escritura en");
		
		text.put("uptoroot", new HashMap<String, String>());
		text.get("uptoroot").put("en", "Access to Root");
		text.get("uptoroot").put("fr", "Accès à Root");
		text.get("uptoroot").put("es", "Acceso a Root");
		
		text.put("size", new HashMap<String, String>());
		text.get("size").put("en", "Size");
		text.get("size").put("fr", "Taille");
		text.get("size").put("es", "Tamaño");
		
		text.put("send", new HashMap<String, String>());
		text.get("send").put("en", "Send");
		text.get("send").put("fr", "Envoyer");
		text.get("send").put("es", "Enviar");
		
		text.put("permissions", new HashMap<String, String>());
		text.get("permissions").put("en", "Permissions");
		text.get("permissions").put("fr", "Permissions");
		text.get("permissions").put("es", "Permisos");
		
		text.put("path", new HashMap<String, String>());
		text.get("path").put("en", "Path");
		text.get("path").put("fr", "Emplacement");
		text.get("path").put("es", "Ubicación");
		
		text.put("textsize", new HashMap<String, String>());
		text.get("textsize").put("en", "Text size");
		text.get("textsize").put("fr", "Taille du texte");
		text.get("textsize").put("es", "Tamaño del texto");
		
		text.put("colors", new HashMap<String, String>());
		text.get("colors").put("en", "Colors");
		text.get("colors").put("fr", "Couleurs");
		text.get("colors").put("es", "Colores");
		
		text.put("choosebackgroundandtextcolor", new HashMap<String, String>());
		text.get("choosebackgroundandtextcolor").put("en", "Choose background and text color");
		text.get("choosebackgroundandtextcolor").put("fr", "Choisissez la couleur du texte et du fond");
		text.get("choosebackgroundandtextcolor").put("es", "Escoge el color de texto y de fondo");
		
		// This key contains a hyphen, and keys are matched exactly, so callers must pass
		// "auto-rotatescreen" with the hyphen or get throws.
		text.put("auto-rotatescreen", new HashMap<String, String>());
		text.get("auto-rotatescreen").put("en", "Auto-rotate screen");
		text.get("auto-rotatescreen").put("fr", "Rotation auto écran");
		text.get("auto-rotatescreen").put("es", "Pantalla giratoria");
		
		text.put("backbuttonbehavior", new HashMap<String, String>());
		text.get("backbuttonbehavior").put("en", "BACK button behavior");
		text.get("backbuttonbehavior").put("fr", "Bouton RETOUR");
		text.get("backbuttonbehavior").put("es", "Botón ATRAS");
		
		text.put("closeapplication", new HashMap<String, String>());
		text.get("closeapplication").put("en", "Close the application by BACK button");
		text.get("closeapplication").put("fr", "Fermer l'application en cliquant sur le bouton RETOUR");
		text.get("closeapplication").put("es", "Cerrar la aplicación con el boton ATRAS");
		
		text.put("initialcommand", new HashMap<String, String>());
		text.get("initialcommand").put("en", "Initial command");
		text.get("initialcommand").put("fr", "Commande initiale");
		text.get("initialcommand").put("es", "Comando inicial");
		
		text.put("senttoshellitstarts", new HashMap<String, String>());
		text.get("senttoshellitstarts").put("en", "Sent to the shell when it starts");
		text.get("senttoshellitstarts").put("fr", "Choisir une commande au démarrage du shell");
		text.get("senttoshellitstarts").put("es", "Comando a ejecutar al inicio de la shell");
		
		// This key and the six after it label text and background color pairs. Each is a separate
		// entry holding only the display name, so the map stores no color values.
		text.put("whitetextonblack", new HashMap<String, String>());
		text.get("whitetextonblack").put("en", "White text on black");
		text.get("whitetextonblack").put("fr", "Texte blanc sur noir");
		text.get("whitetextonblack").put("es", "Texto blanco sobre negro");
		
		text.put("blacktextonwhite", new HashMap<String, String>());
		text.get("blacktextonwhite").put("en", "Black text on white");
		text.get("blacktextonwhite").put("fr", "Texte noir sur blanc");
		text.get("blacktextonwhite").put("es", "Texto negro sobre blanco");
		
		text.put("whitetextonblue", new HashMap<String, String>());
		text.get("whitetextonblue").put("en", "White text on blue");
		text.get("whitetextonblue").put("fr", "Texte blanc sur blue");
		text.get("whitetextonblue").put("es", "Texto blanco sobre azul");
		
		text.put("greentextonblack", new HashMap<String, String>());
		text.get("greentextonblack").put("en", "Green text on black");
		text.get("greentextonblack").put("fr", "Texte vert sur noir");
		text.get("greentextonblack").put("es", "Texto verde sobre negro");
		
		text.put("ambertextonblack", new HashMap<String, String>());
		text.get("ambertextonblack").put("en", "Amber text on black");
		text.get("ambertextonblack").put("fr", "Texte ambre sur noir");
		text.get("ambertextonblack").put("es", "Texto ámbar sobre negro");
		
		text.put("redtextonblack", new HashMap<String, String>());
		text.get("redtextonblack").put("en", "Red text on black");
		text.get("redtextonblack").put("fr", "Texte rouge sur noir");
		text.get("redtextonblack").put("es", "Texto rojo sobre negro");
		
		text.put("cyantextonblack", new HashMap<String, String>());
		text.get("cyantextonblack").put("en", "Cyan text on black");
		text.get("cyantextonblack").put("fr", "Texte cyan sur noir");
		text.get("cyantextonblack").put("es", "Texto cian sobre negro");
	}
	
}
