/*
 * Two static helpers both delegate to BeanRecord. getRecord passes the bean together with the
 * endorsetransYYYYMM@groupreinsurance layout name, and getEndorsetransYYYYMMBean passes the record
 * together with the bean class.
 */
package layout.bean.groupreinsurance;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EndorsetransYYYYMMBean and a Record of endorsetransYYYYMM@groupreinsurance.
public class EndorsetransYYYYMMRecord {
	public static Record getRecord(EndorsetransYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "endorsetransYYYYMM@groupreinsurance");
	}

	public static EndorsetransYYYYMMBean getEndorsetransYYYYMMBean(Record record) {
		// The object toBean returns is cast to EndorsetransYYYYMMBean, so a result of any other
		// type would throw ClassCastException at this line.
		return (EndorsetransYYYYMMBean) BeanRecord.toBean(record, EndorsetransYYYYMMBean.class);
	}
}
