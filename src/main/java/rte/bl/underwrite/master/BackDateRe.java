/*
 * Runs reinsPAPolicy for the given flag and run date. When the flag starts with 'B' and the run
 * date is the first working day, it runs it again for the last day of the previous month.
 */
package rte.bl.underwrite.master;

import manit.M;

import utility.support.DateInfo;

class BackDateRe {
	public static void main(String[] param) {
    	ReinsPAPolicy rais = new ReinsPAPolicy();
    	rais.reinsPAPolicy(param[0],param[1]);
    	String runDate = param[1];
    	String backDates = param[0];
    	String firstDate = DateInfo.firstWorkingDay(runDate);
    	if (firstDate.compareTo(runDate)==0            &&
    		backDates.charAt(0)=='B') {
    		rais.reinsPAPolicy(backDates,
    		  DateInfo.lastDayOfMonth(DateInfo.previousMonth(firstDate)));
    	}   	
    }
}
