/*
 * Checks that decryptValue inverts cryptValue, including text longer than the key, with accented
 * letters coming back plain, and that removeAccents maps accented capitals and lowercase letters
 * to their bare ASCII forms.
 */
package vs.database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VSCryptTest {

    @Test
    public void criptografaComDeslocamentoCircular() {
        // 'A' + 'C' = 'd'; '~' + 'R' passa do fim da faixa e volta a 'P'
        assertEquals("dP", VSCrypt.cryptValue("A~"));
        assertEquals("A~", VSCrypt.decryptValue("dP"));

        String texto = "Uma linha com acentuação, mais longa que a chave!";
        assertEquals("Uma linha com acentuacao, mais longa que a chave!",
                     VSCrypt.decryptValue(VSCrypt.cryptValue(texto)));
    }

    @Test
    public void retiraAcentos() {
        assertEquals("AEIOU AO C aeiou ao c Uber",
                     VSCrypt.removeAccents("ÁÊÌÖÚ ÃÕ Ç àéîóü ãõ ç Über"));
    }

}
