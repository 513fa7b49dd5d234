/*
 * Loads medicine data from a colon-separated text file into the medicine table. Each line is split
 * on ':', the first field is the name and each later field becomes its own row with that name. The
 * connection opened in execute is kept in a field that insert and countSequence both use, and it
 * is closed in finally. Each row's id is the current maximum id plus one, fitted to five
 * characters. The first line whose insert fails ends the run with result code 1; reaching the end
 * of the file gives code 0.
 */
package rte.bl.underwrite.newmis;

import java.io.RandomAccessFile;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import manit.M;
import manit.rte.Result;
import manit.rte.Task;

import utility.account.DbFnc;
import utility.support.Translator;

public class RteInsertMedicineFile implements Task{
    
	private Connection con = null;

    public Result execute(Object object){
        RandomAccessFile rf;
		System.out.println("========= RteInsertMedicineFile ==========");
        String[] param = (String[])object;
        String fname = param[0];
        String line = null;
        try{
            // The connection must be opened before any insert or countSequence call, since both
            // read it from the field.
            con = DbFnc.getConnectionTIS620(param[1],param[2]);
            rf = new RandomAccessFile(fname,"r");
            line = rf.readLine();
            while(line != null){
                String[] s = line.split(":");
                // Processing stops at the first line that reports an SQL error; rows written for
                // earlier lines are not undone here.
                if(insert(s) < 0){
                    return new Result("", 1);
                }
                line = rf.readLine();
            }
            return new Result("",0);
        }catch(Exception e){
               // Any other exception, such as a missing file, also ends with result code 1.
               System.out.println("error in BlAcstruct "+e.toString());
               return new Result("", 1);
        }finally{
            try{
               if(this.con != null){
            	   this.con.close();
                }
            }catch(Exception e){
               System.out.println("finally Error!. = "+ e.getMessage());
            }
        }
    }
    
    public String setThai(String tis){
        return new String(Translator.utos(tis));
    }
    
    public int insert(String[] s){
    	PreparedStatement ps = null;
        int ok = 0;
        try{
            String id = "";
            String thaiDate = "";
            // A line such as name:a:b produces two rows, both with the name from the first field;
            // a line without ':' has one field and produces none.
            for(int k=1 ; k < s.length;k++){
                System.out.println(s[0]+" : "+s[k]);
                // The id is looked up again for every row, so each new row sees the one inserted
                // just before it.
                id = countSequence();
                System.out.println(id);
                ps = con.prepareStatement(
                	"insert into medicine(id,name,properties) values(?,?,?)");
                ps.setString(1,id);
                ps.setString(2,s[0]);
                // Only the property text goes through M.stou; the name is stored as read.
                ps.setString(3,M.stou(s[k]));
                System.out.println("SQL:=====" + k + ":" + thaiDate);
                ok = ps.executeUpdate();
            }
        }catch(SQLException sqle){
            System.out.println("error Bl.insert() : "+sqle.toString());
            ok = -1;
        }
        // Returns the update count of the last insert, 0 when the line had no properties, or -1
        // after an SQL error.
        return ok;
    }
    
    public String countSequence(){
        String seq ="";
        try{
            String query = "select max(id) AS num from medicine ";
            Statement st = con.createStatement();
            ResultSet rs =st.executeQuery(query);
            // An aggregate max query normally returns one row even on an empty table, so the null
            // check below covers that case.
            if(!rs.next()){
              return "00001";
            }
            seq = rs.getString("num");
            if (seq!=null){
              // The new id is the highest stored id plus one by M.addnum, fitted to five
              // characters by M.setlen.
              seq = M.setlen(M.addnum(seq,"1"),5);
            }else{
              seq = "00001";
            }
        }catch(SQLException e){
            System.out.println("Error SQL---->"+ e.getMessage());
            // A failed query falls back to the first id, 00001.
            seq = "00001";
        }
        return seq;
    }
}
