package rte.bl.underwrite.urte;

/**
 * Run when a policy is issued from an application: the daily report record of the application
 * takes the issued application's values (as UpdateDailyReport). Parameter {yymm, applicationNo}.
 */
public class UpdateWhenIssued extends UpdateDailyReport
{
}
