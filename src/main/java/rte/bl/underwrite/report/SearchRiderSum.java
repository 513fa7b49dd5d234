/*
 * For each ID listed in fileNumInsured.txt, counts the person's policies that begin with '8' and
 * totals riderSum by rider type across all of that person's policies, then writes the results to
 * fileRider.txt. Lookups run in a chain: person by ID gives personID, name by personID gives
 * nameID, ordmast by nameID gives each policy, and rider by policy gives its riders. Results are
 * kept in a TempFile keyed on idNo. showFileoutput walks that file after the constructor has
 * finished reading the input.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.TempFile;

public class SearchRiderSum {
    TempFile tmp;
    Mrecord person;
    Mrecord name;
    Mrecord ord;
    Mrecord rider;
    FileOutputStream fout = null;
    String[] field = { "idNo", "numPA", "sumDD", "sumHB" , "sumRP" };
    /**
     * The widths match what the constructor stores: 13 for the ID cut from each input line, 3 for
     * the policy count and 9 for each sum.
     */
    int[] length = { 13, 3, 9, 9 , 9 };

    String[] key = { "idNo" };

    public SearchRiderSum() {

        ord = (Mrecord) Masic.opens("ordmast@mstpolicy");
        name = (Mrecord) Masic.opens("name@mstperson");
        rider = (Mrecord) Masic.opens("rider@mstpolicy");
        person = (Mrecord) Masic.opens("person@mstperson");

        ord.start(1);
        name.start(1);
        person.start(1);

        tmp = new TempFile(field, length);
        tmp.setNoOfKey(1);
         
        tmp.setKey(0, key);
        
        int i = 0 ;
        try {
            RandomAccessFile file = new RandomAccessFile("fileNumInsured.txt", "r");
            String str = file.readLine();
        // prev holds the last ID handled, so consecutive lines with the same ID are processed
        // once; a repeat that is not adjacent is processed again.
        String prev = "0" ;
            
            while (str != null) {
                // Characters 16 to 28 of each line form the ID. A line shorter than 29 characters
                // throws, which ends the whole read loop through the catch below.
                String id = str.substring(16, 29).trim();
                System.out.println("------------> " + id);
                if( M.cmps(prev,id) ==0) {
                    str = file.readLine();
                    continue ;
                }
                System.out.println("------------> " + 1);    
                // exists decides later whether the record is added or updated; a new record starts
                // filled with '0' characters.
                boolean exists = tmp.equal(id);
                if( !exists ) {
                    tmp.newRecord();
                    tmp.initRecord('0');
                    tmp.set("idNo", id);             
                }
                
                if( person.equal(id) ) {
                    String pNo = person.get("personID");
                    if( name.equal(pNo) ){
                        String nNo = name.get("nameID");
                        String DD = "0" ;
                        String SUM =  "0" ;
                        String RPsum = "0" ;
                        String PA = "0";
                        boolean success = ord.equal( nNo );
                        while( success && ord.get("nameID").equals(nNo)) {
                            String policy = ord.get("policyNo") ;
                            System.out.println("policyNo = " +policy);
                            // A policy number beginning with '8' adds one to the PA count, and its
                            // riders are still summed like those of any other policy.
                            if(policy.charAt(0)== '8' ) {
                                PA = M.inc(PA) ;
                            }    
                            // The rider walk reuses success, so the ord.next() assignment
                            // afterwards is what continues the policy loop.
                            success = rider.great(policy) ;
                            while( success && rider.get("policyNo").equals(policy) ) {
                                System.out.println("riderType = " +rider.get("riderType"));
                                // An if-else chain sends each rider to DD, HB or the third total,
                                // so a rider counts toward at most one sum. The third test reads
                                // the first two characters of riderType, which must be at least
                                // two long.
                                if( M.cmps(rider.get("riderType").trim(),"DD") ==0 ) {
                                    DD = M.addnum(DD,rider.get("riderSum")) ;
                                    System.out.println("riderSum = " +rider.get("riderSum") + "  Sum = " + DD);
                                } else 
                                if( M.cmps(rider.get("riderType").trim(),"HB") ==0 ) {
                                    SUM = M.addnum(SUM,rider.get("riderSum")) ;
                                      
                                } else 
                                if( M.cmps(rider.get("riderType").substring(0,2),M.stou("\u00c3\u00be"))==0 ) {
                                    RPsum = M.addnum(RPsum,rider.get("riderSum")) ;
                                      
                                }
                                
                                success = rider.next() ;
                            }
                                
                            success = ord.next();
                        }
                        // Totals are cut or padded to the declared widths before being stored.
                        // When the person or name lookup fails none of this runs, so a new ID gets
                        // no record.
                        tmp.set("numPA",M.setlen(PA,3)) ;
                        tmp.set("sumDD",M.setlen(DD,9)) ;
                        tmp.set("sumHB",M.setlen(SUM,9)) ;
                        tmp.set("sumRP",M.setlen(RPsum,9)) ;

                        if( !exists )
                          tmp.add();
                        else 
                          tmp.update();
                        
                    }    
                }
                prev = id ;
                str = file.readLine();
            }
          
        } catch (Exception e) {
            // An exception stops reading at that point, but the totals gathered so far are still
            // written out below.
            System.out.println("err = " + e.getMessage()) ;

        }

        try {
        	showFileoutput() ;
        }catch( Exception ex  ) {
        	System.out.println("error = " + ex.getMessage()) ;
        }	

    }/** constructor */
    
    /**
     * Writes each temp record as one line, joining its fields in layout order with no separator
     * and ending with CR LF. Lines are fixed width when every value fills its field: 13+3+9+9+9 =
     * 43 characters.
     */
    void showFileoutput() throws Exception {
        fout = new FileOutputStream("fileRider.txt");
        boolean success = tmp.first();
        Record rec ;
        // This local name hides the Mrecord field of the same name.
        String[] name ;
        while (success) {
        	rec = tmp.tempRecord() ;
        	name = rec.layout().fieldName() ;
        	String line = "" ;
            for (int i = 0; i < name.length; i++) {
                line = new StringBuffer().append(line).append(rec.get(name[i])).toString();
            }
            fout.write(M.utos(line));
            fout.write(13);
            fout.write(10);
            success = tmp.next();
        }

    }

    public static void main (String arg[]) {
        new SearchRiderSum () ;
    }

}
