/*
 * Converts Risk_profileBean to a Record of the risk_profile@unitlink layout and back, handing both
 * directions to BeanRecord.
 */
package layout.bean.unitlink;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Risk_profileBean and a Record of risk_profile@unitlink.
public class Risk_profileRecord {
	public static Record getRecord(Risk_profileBean bean) {
		return BeanRecord.toRecord(bean, "risk_profile@unitlink");
	}

	public static Risk_profileBean getRisk_profileBean(Record record) {
		return (Risk_profileBean) BeanRecord.toBean(record, Risk_profileBean.class);
	}
}
