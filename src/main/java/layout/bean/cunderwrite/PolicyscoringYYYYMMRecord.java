/*
 * Stateless helpers that delegate to BeanRecord. The layout name literal, YYYYMM included, is
 * passed exactly as written, with nothing substituted into it.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PolicyscoringYYYYMMBean and a Record of policyscoringYYYYMM@cunderwrite.
public class PolicyscoringYYYYMMRecord {
	public static Record getRecord(PolicyscoringYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "policyscoringYYYYMM@cunderwrite");
	}

	public static PolicyscoringYYYYMMBean getPolicyscoringYYYYMMBean(Record record) {
		return (PolicyscoringYYYYMMBean) BeanRecord.toBean(record, PolicyscoringYYYYMMBean.class);
	}
}
