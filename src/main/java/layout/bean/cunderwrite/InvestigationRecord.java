/*
 * getRecord converts through BeanRecord.toRecord with layout name investigation@cunderwrite.
 * getInvestigationBean passes InvestigationBean.class to BeanRecord.toBean and casts the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between InvestigationBean and a Record of investigation@cunderwrite.
public class InvestigationRecord {
	public static Record getRecord(InvestigationBean bean) {
		return BeanRecord.toRecord(bean, "investigation@cunderwrite");
	}

	public static InvestigationBean getInvestigationBean(Record record) {
		return (InvestigationBean) BeanRecord.toBean(record, InvestigationBean.class);
	}
}
