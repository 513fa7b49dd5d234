package rte.bl.underwrite.urte;

/**
 * The test copy of UpdateWhenIssued that TestRteUrte runs beside the current one: the same
 * update on the issued application.
 */
public class TestUpdateWhenIssued extends UpdateWhenIssued {
}
