/*
 * Command-line tool that creates files in the unitlink store if they are not already there. Mode 1
 * builds a fixed list, mode 2 builds the single name in args[1], and mode 3 builds one name per
 * line of a text file. Every mode goes through buildByName, which may add a date suffix, checks
 * whether the file exists, builds it, and prints the outcome.
 */
package rte.bl.underwrite.checker;

import java.io.RandomAccessFile;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RunBuildFile {
	public RunBuildFile() {}

    public void bulidByFile( String fileName ) throws Exception{
        String ym = DateInfo.sysDate().substring(2,6);
    	RandomAccessFile dot9 = new RandomAccessFile(fileName,"r");
        String line = dot9.readLine();
        while( line !=null ){
            // Each line is read as "runType:name"; the name is trimmed and the run type is passed
            // as is, so a line without a colon ends in an index exception.
            String[] data = line.split(":");
            buildByName( data[1].trim() , data[0] );
            line = dot9.readLine();
        }
    }

    /**
     * Every list name gets run type "A", which adds no suffix. The two strategy names already
     * carry characters 2 to 5 of today's date; for a date string 25680315 they become strategy6803
     * and strategy_detail6803.
     */
    public void buildByList() throws Exception{
        String ym = DateInfo.sysDate().substring(2,6);
        String [] list = { "suitability_test",
                           "suitability_question",
                           "suitability_choice",
                           "risk_profile",
                           "risk_assessment",

                            "unitlink_notcall",
                            "unitlink_notcall_detail",
                            "strategy" + ym,
                            "strategy_detail" + ym,
                            "policy_account",
                            "customer_account",
                            "investment_order",
                            "investment_order_detail",
                            "his_investment_order_detail",
                            "order_running",
                            "order_mapping_class",
                            "investment_pending",
                            "unitlink_register",
                            "newcase_payonline"
                            };
        for(int i=0; i<list.length; i++)
            buildByName( list[i].trim() , "A" );
    }

    /**
     * Run type B appends characters 2 to 5 of today's date, C appends the first four and D the
     * first six; any other first letter leaves the name unchanged. For the date string 25680315
     * and the name strategy, B gives strategy6803, C gives strategy2568 and D gives
     * strategy256803.
     */
    public void buildByName( String fName , String runType ) throws Exception{
       String toDay = DateInfo.sysDate();
        if(runType.charAt(0) == 'B')
            fName += toDay.substring(2,6);
        else if(runType.charAt(0) == 'C')
            fName += toDay.substring(0,4);
        else if(runType.charAt(0) == 'D')
            fName += toDay.substring(0,6);
        System.out.println(fName+"@unitlink");
        // An existing file is left untouched. After a build, existence is checked again to report
        // success or failure.
        if( CFile.isFileExist(fName+"@unitlink") )
            System.out.println("have file name !!!");
        else {
            CFile.build(fName+"@unitlink");
            if( CFile.isFileExist(fName+"@unitlink"))
                System.out.println("build file ok !!!");
            else
                System.out.println("build file fail !!!");
        }

    }

    public static void main( String args[] ){
		try{
           RunBuildFile runBuild = new RunBuildFile();
            if(args[0].charAt(0) == '1')
                runBuild.buildByList();
            else if( args[0].charAt(0) == '2' )
                runBuild.buildByName(args[1],"A");
            else if( args[0].charAt(0) == '3' )
                runBuild.bulidByFile(args[1]);
		} catch (Exception e) {
             System.out.println("Error : "+e.getMessage());
		}
    }

}
