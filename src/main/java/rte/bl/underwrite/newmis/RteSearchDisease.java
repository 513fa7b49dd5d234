/*
 * Searches the disease table for codes starting with a given prefix and returns the matches
 * wrapped in a Result. execute opens a connection from the second and third parameter elements,
 * calls search, and closes the connection in finally whatever the outcome.
 */
package rte.bl.underwrite.newmis;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.Task;

import utility.account.DbFnc;

public class RteSearchDisease implements Task {

	private Connection con = null;
	private ResultSet rs = null;
	
  	/**
  	 * Returns Result(vector, 0) on success and Result("", 1) on any exception, including the
  	 * RuntimeException that search throws on failure.
  	 */
  	public Result execute(Object obj) {
      	
		System.out.println("========= RteSearchDisease ==========");
	  	String[] data = (String[])obj;
	  	String text = data[0];
	  	Vector vReturn = new Vector();
      	Object errMsg = null;
      	
        try {
	        // ------ connect to database ------
	        con = DbFnc.getConnection(data[1],data[2]);
	        System.out.println("text : "+data[0]);
			vReturn = search(data[0]);
			return new Result(vReturn, 0);
			
        } catch(Exception e){
       		System.out.println("error in "+"BlAcstruct "+e.toString());
       		return new Result("", 1);
       	} finally {
			try{
				if(con != null){con.close();}
			} catch(Exception e) {
				System.out.println("finally Error!. = "+e.getMessage());
			}
		}// try - finally
    };
  
  	// ------------------ search ------------------
  	public Vector search(String input){
  		System.out.println("========= search =========");
  		Vector vReturn = new Vector();
  		PreparedStatement stmt = null;
  		try{
    		stmt = con.prepareStatement("select * from disease where code like ? order by code");
    		// The input is used as a prefix, so "AA" matches every code beginning with AA and an
    		// empty input matches all codes. Rows come back ordered by code as {id, code, name}
    		// arrays.
    		stmt.setString(1, input+"%");
	  		rs = stmt.executeQuery();
	  		System.out.println("select * from disease where code like '"+input+"%' order by code");
	  		while(rs.next()){
			    vReturn.addElement(new String[]{
			      	rs.getString("id"),
               	  	rs.getString("code"),
               	  	rs.getString("name")
			    });
	  		}
	  		System.out.println("vReturn.size() "+vReturn.size());
	  		rs.close();
  		}catch(Exception e){System.out.println("error Bl.search() "+e); throw new RuntimeException(e);}
  		return vReturn;
  	}
  
  	public static void main(String args[]){  
  		new RteSearchDisease().execute(new String[]{"AA","203.0.113.254","underwrite"});
  	}
}
