/*
 * Handles occupation records through InsertAMLOccupation, choosing insert, update or search from
 * the first character of a type string. result opens the occupation file, dispatches the request,
 * closes the file and returns the Vector the chosen operation produced. The input Vector holds the
 * type at index 0 and a String array at index 1; updates also need the old values and a duplicates
 * Vector at indexes 2 and 3.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;

import rte.MrteUsr;

import utility.support.DateInfo;

public class RteAMLOccupation extends MrteUsr{
    /**
     * Set anew on each result call; insert, update and search rely on it having been opened there
     * first.
     */
    InsertAMLOccupation aml;

    public boolean paramOK(Object obj){
        System.out.println("****paramOK RteAMLOccupation");
        return obj instanceof Vector;
    }

    @Override
    public Object result(Object obj)throws Exception{
        System.out.println("------ RteAMLOccupation start date "+DateInfo.sysDate()+", time "+M.systime());
        Vector vdata = (Vector)obj;
        System.out.println("vdata size : "+vdata.size());

        String type = (String)vdata.get(0);
        System.out.println("type "+type);
        String[] occupation = (String[])vdata.get(1);
        System.out.println("data length "+occupation.length);

        aml = new InsertAMLOccupation();
        aml.openFile();

        // An empty Vector is returned when the type starts with anything other than '1', '2' or
        // '3'.
        Vector vre = new Vector();

        // insert
        if(type.charAt(0)=='1'){
            vre = insert(occupation);
        }
        // update
        else if(type.charAt(0)=='2'){
            // An update reads two extra elements, so the input must hold four entries.
            String[] old_occupation = (String[])vdata.get(2);
            Vector dup = (Vector)vdata.get(3);
            vre = update(occupation,old_occupation,dup);
        }
        // search
        else if(type.charAt(0)=='3'){
            vre = search(occupation);
        }

        aml.closeFile();
        System.out.println("end date "+DateInfo.sysDate()+", time "+M.systime());

        return vre;
    }

    Vector insert(String[] occupation)throws Exception{
        System.out.println("====>> insert");
        return aml.insert(occupation);
    }

    Vector update(String[] occupation, String[] old_occupation, Vector dup)throws Exception{
        System.out.println("====>> update");
        return aml.update(occupation,old_occupation,dup);
    }

    Vector search(String[] criteria)throws Exception{
        System.out.println("====>> search");
        return aml.search(criteria);
    }

    /**
     * Runs a sample search and reads element 0 of the reply as a Boolean, which the search is
     * expected to put first.
     */
    public static void main(String[] arg){
        try{
            System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
            RteAMLOccupation rte = new RteAMLOccupation();
            System.out.println("----step1");

            Vector vdata = new Vector();
            System.out.println("----step2");

            // search
            System.out.println("----step3");
            vdata.add("3");
            vdata.add(new String[]{"1331600001721"});
            Vector vre = (Vector)rte.result(vdata);
            System.out.println("**TEST SEARCH vre size " + vre.size());
            System.out.println("HAVE Checklaunder "+((Boolean)vre.get(0)).booleanValue());

            System.out.println("----step4");
            System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
        }catch(Exception exc){
            System.out.println("Error : "+exc.getMessage());
        }
    }
}
