/*
 * Integration tests on a local MySQL database: one seeds table linha, runs Main with standard
 * output captured, then checks the printed lines and the row with aid 1002 that Main must add; the
 * other expects a refused login to surface as SQLException.
 */
package vs.database;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.After;
import org.junit.Test;

public class MainTest {

    /**
     * Autocommit is on, so the seeded rows are committed and visible to Main's own connection.
     */
    private M_DB db = new M_DB(M_DB.DRIVER_MYSQL, "jdbc:mysql://localhost/vsdatabase",
                               "vsdatabase", "vsdatabase", true);

    private void executa(String sql) throws SQLException {
        M_Query qry = db.prepQuery(sql);
        qry.executeUpdate();
        qry.closeQuery();
    }

    @After
    public void limpa() throws SQLException {
        // abs(aid) >= 1000 removes the negative seed row -1000 as well as 1000, 1001 and the 1002
        // row Main inserts.
        executa("delete from linha where abs(aid) >= 1000");
    }

    @Test
    public void listaLinhasEInsereAProxima() throws SQLException {
        // Run first too, so leftovers from an aborted run cannot change the expected output.
        limpa();
        executa("insert into linha(aid, anome) values (-1000, 'negativa'), (1000, 'mil'), (1001, 'mil e um')");

        PrintStream           original = System.out;
        ByteArrayOutputStream saida    = new ByteArrayOutputStream();
        System.setOut(new PrintStream(saida, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(original);
        }

        String texto = saida.toString();
        assertEquals(false, texto.contains("negativa"));
        assertEquals(true, texto.endsWith("1000: mil\n1001: mil e um\n"));

        M_Query qry = db.prepQuery("select anome from linha where aid = ?");
        qry.setParInt(1, 1002);
        ResultSet rs = qry.openQuery();
        assertEquals(true, rs.next());
        assertEquals("anome", rs.getString(1));
        qry.closeQuery();
    }

    @Test(expected = SQLException.class)
    public void loginRecusadoFalhaComoErroDeBanco() throws SQLException {
        new M_DB(M_DB.DRIVER_MYSQL, "jdbc:mysql://localhost/vsdatabase",
                 "vsdatabase", "errada", true).prepQuery("select 1");
    }

}
