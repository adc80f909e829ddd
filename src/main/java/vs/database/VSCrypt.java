/*
 * Encrypts and decrypts text with a repeating-key shift over the 96 characters from 32 to 127.
 * Both public methods strip accents from their input with removeAccents, then pass the text and
 * the fixed key to internalCrypt, and differ only in the sign of the shift.
 */
package vs.database;

public class VSCrypt {
    private static int CRYPT   =  1;
    private static int DECRYPT = -1;
    /**
     * Trimmed before use, it must keep at least one character, because its length is the divisor
     * of the modulo for every non-empty input.
     */
    private static String KEY  = "CRYPT_KEY_PLACEHOLDER";
    
    public VSCrypt() {
    }
    
    /***
     * Retira a acentuacao de uma string. Usado antes de se criptografar
     * um campo.
     */
    public static String removeAccents(String codigo) {
        
        // Accented letters lie above 127, outside the range that internalCrypt shifts reversibly,
        // so the acute, tilde, circumflex, grave and diaeresis vowels and the cedilla are mapped
        // to plain letters, capitals first and then lowercase; none is a regex metacharacter, so
        // each replaceAll is a literal replacement.
        codigo = codigo.replaceAll("\u00C1","A");
        codigo = codigo.replaceAll("\u00C9","E");
        codigo = codigo.replaceAll("\u00CD","I");
        codigo = codigo.replaceAll("\u00D3","O");
        codigo = codigo.replaceAll("\u00DA","U");

        codigo = codigo.replaceAll("\u00C3","A");
        codigo = codigo.replaceAll("\u00D5","O");

        codigo = codigo.replaceAll("\u00C2","A");
        codigo = codigo.replaceAll("\u00CA","E");
        codigo = codigo.replaceAll("\u00CE","I");
        codigo = codigo.replaceAll("\u00D4","O");
        codigo = codigo.replaceAll("\u00DB","U");
        
        codigo = codigo.replaceAll("\u00C0","A");
        codigo = codigo.replaceAll("\u00C8","E");
        codigo = codigo.replaceAll("\u00CC","I");
        codigo = codigo.replaceAll("\u00D2","O");
        codigo = codigo.replaceAll("\u00D9","U");

        codigo = codigo.replaceAll("\u00C4","A");
        codigo = codigo.replaceAll("\u00CB","E");
        codigo = codigo.replaceAll("\u00CF","I");
        codigo = codigo.replaceAll("\u00D6","O");
        codigo = codigo.replaceAll("\u00DC","U");

        codigo = codigo.replaceAll("\u00C7","C");

        codigo = codigo.replaceAll("\u00E1","a");
        codigo = codigo.replaceAll("\u00E9","e");
        codigo = codigo.replaceAll("\u00ED","i");
        codigo = codigo.replaceAll("\u00F3","o");
        codigo = codigo.replaceAll("\u00FA","u");

        codigo = codigo.replaceAll("\u00E3","a");
        codigo = codigo.replaceAll("\u00F5","o");

        codigo = codigo.replaceAll("\u00E2","a");
        codigo = codigo.replaceAll("\u00EA","e");
        codigo = codigo.replaceAll("\u00EE","i");
        codigo = codigo.replaceAll("\u00F4","o");
        codigo = codigo.replaceAll("\u00FB","u");

        codigo = codigo.replaceAll("\u00E0","a");
        codigo = codigo.replaceAll("\u00E8","e");
        codigo = codigo.replaceAll("\u00EC","i");
        codigo = codigo.replaceAll("\u00F2","o");
        codigo = codigo.replaceAll("\u00F9","u");
        
        codigo = codigo.replaceAll("\u00E4","a");
        codigo = codigo.replaceAll("\u00EB","e");
        codigo = codigo.replaceAll("\u00EF","i");
        codigo = codigo.replaceAll("\u00F6","o");
        codigo = codigo.replaceAll("\u00FC","u");

        codigo = codigo.replaceAll("\u00E7","c");

        return codigo;
    }

    static public String cryptValue(String value) {
        // Accents are lost, so decrypting the result gives the unaccented form of the input.
        return internalCrypt(CRYPT,KEY,removeAccents(value));
    }
    
    static public String decryptValue(String value) {
        // Encrypted text already lies between 32 and 127, so removeAccents leaves it unchanged
        // here.
        return internalCrypt(DECRYPT,KEY,removeAccents(value));
    }

    static private String internalCrypt(int oper, String keyText, String sourceText) {
        keyText = keyText.trim();
        
        int keyLength    = keyText.length();
        int sourceLength = sourceText.length();
        // Desloca cada caractere, dentro da faixa de 96 caracteres a partir
        // do 32, pelo caractere correspondente da chave, usada ciclicamente.
        
        char[] result = new char[sourceLength];
        
        for (int i=0; i < sourceLength; i++) {
            // The key repeats: with a 3-character key, position 4 uses the key character at index
            // 1.
            int keyPoz = (i % keyLength);
            char currentSource = sourceText.charAt(i);
            char currentKey    = keyText.charAt(keyPoz);
            int source = currentSource - 32;
            int key    = currentKey    - 32;
            // For source 'A' (33 after the offset) and key 'C' (35), encrypting gives 68, the char
            // 'd', and decrypting 'd' gives 33 again; source '~' (94) wraps as 129 % 96 = 33, the
            // char 'A'.
            int newValue = (source + (oper * key)) % 96;
            // Java's % keeps the sign of the dividend, so decrypting 'A' with key 'C' gives -2,
            // which is lifted to 94, the char '~'.
            if (newValue < 0) {
                newValue = 96 + newValue;
            }
            result[i] = (char) (32 + newValue);
        }
        
        return new String(result);
    }

}
