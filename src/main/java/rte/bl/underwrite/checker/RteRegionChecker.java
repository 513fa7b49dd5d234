/*
 * Runs the region-level 'R' pass of a Checker chosen from the parameter array and turns its issue
 * status into a reply. A negative status returns the region messages, 1 returns a fixed text, 2
 * returns MessageText.OPERATE_OR_SEND_HEAD, and any other status returns null.
 */
package rte.bl.underwrite.checker;

import manit.M;

import rte.CheckParam;
import rte.Mrte;

import utility.rteutility.PublicRte;
import utility.underwrite.MessageText;

public class RteRegionChecker extends Mrte {

    public boolean paramOK( Object param ) {
        // String[] = { beforePlanCode, appColumn, appNo }
        return CheckParam.checkStringArray(param,3);
    }

	/**
	 * Runs locally, passing the command-line arguments straight through as the parameter array.
	 */
	public static void main( String[] args ) throws Exception{
	      PublicRte.setRemote(false);

          new RteRegionChecker().result( args );
	}

    public Object result( Object param ) throws Exception {
        String[] array = (String[]) param;

        Checker checker = Checker.getChecker(array[0],array[1],array[2]);
        checker.startCheck('R');
        int sts = checker.issueStatus();
        if( sts < 0 )
            return checker.getRegionMessage();
        else if( sts == 1 )
           return M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00bc\u00d4\u00b4\u00be\u00c5\u00d2\u00b4");
        else if( sts == 2 )
            return MessageText.OPERATE_OR_SEND_HEAD;
       return null;
    }

}
