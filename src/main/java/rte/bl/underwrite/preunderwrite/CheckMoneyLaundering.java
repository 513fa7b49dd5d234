/*
 * Screens an applicant against a money-laundering check file, four freeze lists and a PEP check,
 * and returns a vector of message codes. result casts the input to a Vector and passes it to
 * callChecklaunder. That method opens the shared record fchk, runs check once per list type, looks
 * the first name entry up in the freeze files, then sends each name entry to AdjustDetailPeplist.
 * check moves fchk through several keys in turn, so each phase resets the key with start before
 * searching. check and getResultEngName80 need callChecklaunder to have opened fchk first.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.checker.AdjustDetailPeplist;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class CheckMoneyLaundering extends Mrte
// ***************************************************************************************************
{

	/**
	 * Cursor over the check file, reopened by each callChecklaunder call and shared by check and
	 * getResultEngName80; its key and position carry over between phases, which is why each search
	 * begins with start.
	 */
	Mrecord fchk;
	
	// input : vector of Personal name and bithDate ( or idNo )
	// 		First element is idNo
	//		Other are array of string ( fname , lname, birthDate )
	public boolean paramOK(Object param)
	// - - - - - - - - - - - - - - -
	{
		return param instanceof Vector;
	}

	// return : vector - array of message
	public Object result(Object obj) throws Exception
	// - - - - - - - - - - - - - 
	{
		Vector v = (Vector)obj;
		return callChecklaunder( v ); 
	}

	// Private method
/////////////////////////////////////////////////////////////////////////////////////////////////
	Vector callChecklaunder( Vector v ) throws Exception
	/////////////////////////////////////////////////////////////////////////////////////////////////
	{
		String msg;
		fchk = CFile.opens( "checklaunder@cunderwrite" );

		System.out.println("--- CheckMoneyLaundering ---");
		Vector vmsg = new Vector();			
			
		// Lists are checked in this order, so the N result always lands at index 0 of the returned
		// vector.
		String[] type = new String[]{"N","H","S","W","T"};
		
		for( int i = 0; i < type.length; i++ ) {
			
			msg = check( type[i] , v );		
			
			// The N result is added even when empty so callers can read index 0 as the N outcome;
			// later types add only non-empty messages, so vmsg holds one to five check messages
			// before any N1 or PL codes.
			if( i == 0 )   vmsg.addElement(msg);
			else if( msg.trim().length() != 0 )  vmsg.addElement(msg);			
		}
		
		System.out.println("");
		System.out.println("--- Check FREEZE ---");
		
		
		String[] freezeFileNames = {"freezeuntal@amlo","freezeunalk@amlo","freezeunprk@amlo","freezeunirn@amlo"};
		
		// Any missing freeze file is built first, so all four names exist before they are opened.
		for( String fs: freezeFileNames )
			if( !CFile.isFileExist(fs) ) CFile.build( fs );
		
		Mrecord ftal = CFile.opens("freezeuntal@amlo");

		Mrecord falk = CFile.opens("freezeunalk@amlo");
		Mrecord fprk = CFile.opens("freezeunprk@amlo");
		Mrecord firn = CFile.opens("freezeunirn@amlo");
		Mrecord[] file = {falk,ftal,fprk,firn};
		
		// Only the first name entry is checked against the freeze lists; v must hold at least one
		// name array, or elementAt(1) throws.
		String[] arr = (String[])v.elementAt(1);
		String name01 = (arr[0]+" "+arr[1]).toUpperCase();
		// Both orders, first-last and last-first, are tried so a list that stores the surname
		// first still matches.
		String name02 = (arr[1]+" "+arr[0]).toUpperCase();
		// Spaces are removed and only A to Z kept, so a Thai name gives an empty string here and
		// the key-2 lookup below is skipped.
		String name80_01 = isEnglish(removeCharactor(name01,' '));
		String name80_02 = isEnglish(removeCharactor(name02,' '));
		for( int i = 0; i < file.length; i++ ) {
			
			file[i].start(0);
			
			if( file[i].equal(name01) ) {
				System.out.println("FREEZE "+file[i]);
				// Each freeze file that matches adds its own N1, so hits in two files give two N1
				// entries.
				vmsg.addElement("N1");
			}
			else if( file[i].equal(name02) ) {
				System.out.println("FREEZE "+file[i]);
				vmsg.addElement("N1");
			}
			else {
				// Key 2 is tried only when neither exact name was found on key 0.
				file[i].start(2);				
				if( name80_01.trim().length() != 0 && name80_02.trim().length() != 0 ) {
					if( file[i].equal(name80_01) ) {
						System.out.println("FREEZE "+file[i]);
						vmsg.addElement("N1");						
					}			
					else if( file[i].equal(name80_02) ) {
						System.out.println("FREEZE "+file[i]);
						vmsg.addElement("N1");						
					}
				}
			}
		}	
		
		String idNo = "";		
		AdjustDetailPeplist adj = new AdjustDetailPeplist();
		
		boolean foundPEP;
		// Index 0 supplies idNo, then each name entry goes to AdjustDetailPeplist as "2" plus
		// {first name, last name, idNo}; each true answer appends one PL.
		for( int i = 0; i < v.size(); i++ ) {
			if( i == 0 ) idNo = (String)v.get(0);
			else {
				String[] nm = (String[]) v.get(i);
				System.out.println( "Data - "+nm[0]+" "+nm[1]+" "+idNo );
				Vector vo = new Vector();
				vo.add("2");
				vo.add( new String[] {nm[0],nm[1],idNo} );
				foundPEP = (Boolean)adj.result(vo);
				System.out.println( "CHeck PEP = "+foundPEP );
				if( foundPEP ) vmsg.add("PL");
			}
		}
		return vmsg;	

	}	


	/**
	 * Returns the first non-empty message from up to four phases in order: idNo lookup, exact name
	 * on key 3, English-name similarity, and for N an alphabet-only name on key 4; empty means no
	 * hit. Names in the caller's arrays are uppercased in place.
	 */
	String check( String type , Vector v )
	//////////////////////////////////////////////////////////////////////
	{

		String msg = "";

		String idNo = (String)v.elementAt(0);
		System.out.println("type="+type);
		
		// Positions at the first record at or after type+idNo; the loop walks records while type
		// and trimmed idNo still match. An empty idNo breaks at once and leaves the name phases to
		// decide.
		boolean ok = fchk.equalGreat( type+idNo ); 
			
		boolean found = false;
		while( ok ) { 
			
			if( M.cmps( fchk.get("type") , type ) != 0
				|| idNo.trim().length() <= 0
				|| !idNo.trim().equals(fchk.get("idNo"))
				|| found )
				break;

			
			if( fchk.get("idNo").compareTo(idNo) == 0) {
				System.out.println("idNo - "+fchk.get("idNo")+" "+idNo );
			}
			
			if( type.charAt(0) == 'H' ) {	
				// H compares only the first three characters of idNo.
				if( M.cmps( fchk.get("idNo").substring(0,3),idNo.substring(0,3) ) == 0 ) msg = getMsg(type);
			}						
			else if( type.charAt(0) != 'N' ) {				
				if( M.cmps( fchk.get("idNo") , idNo ) == 0 ) msg = getMsg(type);
			}
			else {
								
				
				// For N, each name entry is tried against the record: equal birth date, or equal
				// first and non-empty last name, yields N plus the record's source and ends the
				// scan through found.
				if( idNo.trim().length() > 0 && M.cmps( fchk.get("idNo"),idNo ) == 0 ) {
	
					for( int i = 1; i < v.size(); i++ ) {		
						
						String[] db = (String[])v.elementAt(i);													
						db[0] = db[0].toUpperCase();
						db[1] = db[1].toUpperCase();
						
						System.out.println("Birth - "+fchk.get("birthDate")+" "+db[0]+" "+db[1]+" "+db[2]);
		
						// birth date
						if( M.cmps( db[2] , fchk.get("birthDate") ) == 0 ) {
							
							msg = type+fchk.get("source");
							found = msg.trim().length() > 0;
							break;
							
						}
						else if( fchk.get("firstName").trim().compareTo(db[0]) == 0
					        		&& db[1].trim().length() > 0						
					        		&& fchk.get("lastName").trim().compareTo(db[1]) == 0 ) {	           
							
							msg = type+fchk.get("source");
							found = msg.trim().length() > 0;
							break;
							
						}	
						else { // change  Thai Name to Eng
								
							// An equal alphabet-only name sets a letter-coded message but does not
							// set found, so scanning goes on.
							String name80 = TextUtility.getOnlyAlphabet(db[0].trim()+db[1].trim());		
							
							if( fchk.get("name80").trim().compareTo(name80) == 0) msg = type+getSource80( fchk.get("source"));
							
							// A first letter from A to [ marks an English name: engName80's result
							// replaces msg even when empty, and found turns true only when it
							// passed.
							if( db[0].charAt(0) >= 'A' && db[0].charAt(0) <= '[' ) {
								
								String dstr = (fchk.get("firstName").trim()+fchk.get("lastName").trim()).replaceAll(" ","");
								String str = (db[0].trim().toUpperCase()+db[1].trim().toUpperCase()).replaceAll(" ", "");
				
								msg = engName80( type , dstr , str , fchk.get("source") );
								found = msg.trim().length() > 0;
								break;
								
							}
						
						}
					}
				}
			}
			ok = fchk.next();
		}				
			
		System.out.println(" Check idNo : "+msg);
			
		if( msg.length() > 0 ) return msg;
		
		System.out.println("name -- 100%  ");
		// Exact-name phase on key 3, looked up by type plus first name; every record with that
		// first name is visited and a later match overwrites an earlier one.
		fchk.start(3);
		
		for( int i = 1; i < v.size(); i++ ) {	

			String[] name = (String[])v.elementAt(i);
	
			if (  name[0].trim().length()!=0 ) {
				
				name[0] = name[0].toUpperCase();	// toUpperCase every time
				name[1] = name[1].toUpperCase();
				
				System.out.println( name[0]+" "+name[1]+" "+name[2]);
				
				boolean nok = fchk.equal( type+name[0] );
				
				while( nok ) {
					
					if( fchk.get("firstName").trim().compareTo(name[0]) != 0 ) break;
						
					if( type.charAt(0) == 'N' ) {
				
						// N needs equal last name and birth date; other types need equal last name
						// and a non-empty matching birth date.
						if( fchk.get("lastName").trim().compareTo(name[1]) == 0
				        		&& fchk.get("birthDate").compareTo(name[2]) == 0 ) {	           
							msg = type+fchk.get("source");
						}
					}
					else if( type.charAt(0) == 'P' ) {
								
						if( fchk.get("lastName").trim().compareTo(name[1]) == 0 ) msg = "PL";
					}
					else {
						if( fchk.get("lastName").trim().compareTo(name[1]) == 0
								&& name[2].trim().length() > 0
								&& M.cmps( fchk.get("birthDate") ,name[2] ) == 0 ) msg = getMsg( type );
					}
				
					nok = fchk.next();
				}
			}
		}
	
		System.out.println(" Check name 100  : "+msg );
		if( msg.length() > 0 ) return msg;
		
		System.out.println(" Check ENG name 80  : "+msg );
		fchk.start(0);
		
		// getResultEngName80 returns empty for any type but N, so other types reach the return
		// below with no message.
		msg = getResultEngName80( type , v );
			
		if( msg.length() > 0 ) return msg;
	
	
		if( type.charAt(0) != 'N' ) return msg;

		System.out.println("name -- 80% ");
		// Key 4 is searched by type plus alphabet-only name; only the first record with the same
		// birth date sets msg, as later ones are skipped once msg is non-empty.
		fchk.start(4);
		for( int i = 1; i < v.size(); i++ ) {	

			String[] name = (String[])v.elementAt(i);
			
			if (  name[0].trim().length()!=0 ) {
			
				String name80 = TextUtility.getOnlyAlphabet(name[0].trim()+name[1].trim());
				System.out.println( name[0]+" "+name[1]+" "+name[2]+" "+name80+" "+fchk.equal( type+name80)+" "+type );
				
				boolean nok = fchk.equal( type+name80 );
				
				while( nok ) {
					
					if( fchk.get("name80").trim().compareTo(name80) != 0 ) break;
					
					if( msg.trim().length() == 0 && fchk.get("birthDate").compareTo(name[2]) == 0 )					
						msg = type+getSource80( fchk.get("source"));
						
					nok = fchk.next();
				}
			}
		}	
		
		System.out.println("message : "+msg);
		return msg;
		
	}
	//////////////////////////////////////////////////////////////////////
	
	String getResultEngName80( String type , Vector v ) {
		
		// The type test in the loop header makes any type but N return empty at once.
		fchk.start(0);
		String msg = "";
		
		for( int i = 1; type.charAt(0) == 'N' && i < v.size(); i++ ) {
			
			String[] name = (String[])v.elementAt(i);
			// Entries with an empty first name or birth date, or that M.itis flags against '0',
			// are skipped.
			if (name[0].trim().length()!=0 && name[2].trim().length() != 0 && !M.itis( name[2] , '0' ) ) {
				
				String str = (name[0].trim().toUpperCase()+name[1].trim().toUpperCase()).replaceAll(" ", "");
					
				// The range A to ` covers the uppercase Latin letters plus a few symbols; this if
				// governs the whole for loop, which scans every record of the type with the same
				// birth date.
				if( str.charAt(0) >= 'A' && str.charAt(0) <= '`' )
		
				for( boolean nok = fchk.great(type); nok && fchk.get("type").compareTo(type) == 0; nok = fchk.next() ) {
																											
					if( fchk.get("birthDate").compareTo(name[2]) == 0 ) {
						
						String dstr = (fchk.get("firstName").trim()+fchk.get("lastName").trim()).replaceAll(" ","");
						
						if( dstr.charAt(0) >= 'A' && dstr.charAt(0) <= '`' ) {
							// A record below the threshold keeps the hit of an earlier one.
							String m80 = engName80( type , dstr , str , fchk.get("source") );
							if( m80.length() > 0 ) msg = m80;
						}
					}
				}
			}
		}
		return msg;
	}

	// percentage of matching characters by position; 80 or more is a match
	String engName80( String type , String dstr , String str , String source ) {		
		
		// c counts positions holding the same character, up to the shorter trimmed length, while
		// the share is always taken of dstr's trimmed length.
		int c = 0;
		String msg = "";
			
		if( str.trim().length() < dstr.trim().length() ) { 
			for( int j = 0; j < str.trim().length(); j++ ) {
				
				if( str.charAt(j) == dstr.charAt(j) ) c++;										
			}
		}
		else {
			for( int j = 0; j < dstr.trim().length(); j++ ) {
				if( dstr.charAt(j) == str.charAt(j) ) c++;				
			}
		}
		
		// For dstr JOHNSMITH and str JOHNSMYTH, eight of nine positions match, so the share is
		// about 89 and the name counts as a hit.
		String r = M.divide( M.itoc(c)+"00" , M.itoc( dstr.trim().length() ) , 2 );
			
		// ตรวจสอบ 80 Up
		System.out.println("pos - "+c+"d- "+dstr.trim().length()+"r- "+r);
		// M.cmps compares the two scores as numbers, so a 100% score of "100.00" ranks above
		// "80.00".
		if( M.cmps( r , "80.00" ) >= 0 ) {
			System.out.println("80 Up ");
			msg = type+getSource80( source );
		}
	
	return msg;
	}

	
	/**
	 * Maps the source's first character to a letter: 1 to a, 2 to b, 8 to h, anything else to
	 * empty, so source 2 gives Nb from check while an unknown source gives just N. An empty source
	 * throws from charAt.
	 */
	String getSource80( String source ) {

		switch( source.charAt(0) ) {
			case '1' : return "a";
			case '2' : return "b";
			case '8' : return "h";
			
			default : return "";				
		}

	}
	
	/**
	 * Picks a fixed text by the first letter of type; W and any letter not listed fall to the
	 * Warning List text.
	 */
	String getMsg( String type ) { 
				
		System.out.println("type = "+type);
		
		if (type.charAt(0) == 'H' )
			return M.stou("พบข้อมูล HRJC");
		else if (type.charAt(0) == 'S' )
			return M.stou("พบข้อมูล Sanction List");
		else if (type.charAt(0) == 'P' )
			return M.stou("พบข้อมูลนักการเมือง");
		else if (type.charAt(0) == 'T' )
			return M.stou("พบข้อมูลรายชื่อนักการเมืองท้องถิ่น (App)");
		else
			return M.stou("พบข้อมูล Warning List");

	}	
	
	/**
	 * Drops every occurrence of c, so removing ' ' from SMITH JOHN gives SMITHJOHN.
	 */
	public String removeCharactor(String s , char c){
        String str = "";
        for (int i = 0 ; i < s.length() ; i++ )
            if (s.charAt(i) != c )
                str = str + s.charAt(i);
        return str;
    }
    /**
     * Keeps only the uppercase letters A to Z, dropping digits, lowercase and Thai characters;
     * callers uppercase first so Latin names survive whole.
     */
    public String isEnglish( String s ) {
        String eng = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" , str = "";
        for ( int i = 0 ; i < s.length() ; i++ ) {
        	String c = s.charAt(i)+"";
            if( eng.indexOf(c) >= 0 ) {
                str += s.charAt(i);
            }
        }
        return str;
    }
	/**
	 * Runs the full screen for one sample applicant with a single name entry and prints each
	 * returned message with its index.
	 */
	public static void main(String[] args)
	{
		try{
			CheckMoneyLaundering chk = new CheckMoneyLaundering();
		
			Vector v = new Vector();		

			String id = "1234567890123";
			

			v.addElement( id );
			v.addElement( new String[]{ M.stou("ทดสอบ"),M.stou("ตัวอย่าง"),"24981219"} );
			

			
			Vector vchk = chk.callChecklaunder(v);			
			System.out.println( "v - "+vchk.size() );
			
			for( int i = 0; i < vchk.size(); i++ ) {
				String str = (String)vchk.elementAt(i);
				System.out.println( "i = "+i+" "+str);
			}
		
		}catch( Exception e ) { System.out.println( e.getMessage() ); }
	}	
	
}
