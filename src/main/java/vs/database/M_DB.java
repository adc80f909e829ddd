package vs.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class M_DB {

    public static final String DRIVER_MYSQL = "com.mysql.cj.jdbc.Driver";

    private Connection             conexao;

    /**
     * The constructor never throws: errors are only printed and conexao stays null, so failure
     * first surfaces in prepQuery.
     */
    public M_DB(String driver, String url, String usuario, String senha, boolean autoCommit) {
        // Carrega o driver e abre a conexao com o banco
        try {
            // Loads the driver class so DriverManager can find it for the URL.
            Class.forName(driver);
            conexao = DriverManager.getConnection(url, usuario, senha);
            conexao.setAutoCommit(autoCommit);
        } catch (ClassNotFoundException | SQLException e) {
            e.printStackTrace();
        }
    }

    public M_Query prepQuery(String sql) throws SQLException {
        // Sem conexao (o erro ja foi impresso ao abrir), falha como erro de banco
        if (conexao == null) { throw new SQLException("Sem conexao com o banco"); }
        return new M_Query(conexao.prepareStatement(sql));
    }

}
