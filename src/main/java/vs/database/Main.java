/*
 * Demonstrates reading and writing a MySQL table through M_DB. Building the single static instance
 * loads connection settings from VSDatabase.properties, turns them into a JDBC URL and opens M_DB
 * with it; main then makes one pass that lists the rows of linha and inserts a row with the next
 * id.
 */
package vs.database;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class Main {

    /**
     * Created when the class loads, so the configuration is read and M_DB is built before main
     * runs.
     */
    private static Main            main = new Main();
    private M_DB                   db;

    private String servidor = "";
    private String base     = "";
    private String usuario  = "";
    private String senha    = "";

    public Main() {
        // Le a configuracao do arquivo VSDatabase.properties, no diretorio
        // de trabalho. Exemplo do que e esperado:
        //
        //      db.servidor=localhost
        //      db.base=base
        //      db.usuario=usuario
        //      db.senha=<senha>

        readConfiguration();

        String conexao = new StringBuffer().append("jdbc:mysql://")
                                           .append(servidor).append("/")
                                           .append(base).toString();
        
        db = new M_DB(M_DB.DRIVER_MYSQL, conexao, usuario, senha, true);
    }

    public static void main(String[] args) {
        main.exemploConsultaGravacao();
    }

    private void readConfiguration() {
        Properties properties = new Properties();
        
        try {
            properties.load(new FileInputStream("VSDatabase.properties"));
            servidor = properties.getProperty("db.servidor");
            base     = properties.getProperty("db.base");
            usuario  = properties.getProperty("db.usuario");
            senha    = properties.getProperty("db.senha");
        } catch(IOException e) {
            System.out.print(e.getMessage()); 
        }

    }

    /**
     * Lists every row with aid above zero while keeping the largest id, then inserts the id after
     * it with the name anome; ids 3, 7 and 5 give 8, and no matching rows give 1.
     */
    public void exemploConsultaGravacao() {
        try {
            int maxId = 0;
            M_Query qrySerie = db.prepQuery("select aid, anome from linha where aid > ?");
            qrySerie.setParInt(1,new Integer(0));
            ResultSet rs = qrySerie.openQuery();
            while(rs.next()) {
                int    id   = rs.getInt(1);
                if (id > maxId) { maxId = id; }
                String nome = rs.getString(2);
                System.out.print("" + id + ": " + nome + "\n");
            }
            M_Query qryInst = db.prepQuery("insert into linha(aid, anome) values (?, ?)");
            qryInst.setParInt(1,new Integer(++maxId));
            qryInst.setParString(2,"anome");
            qryInst.executeUpdate();
            qrySerie.closeQuery();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
