/*
 * Hands beans and records to BeanRecord. The exclusivepassword@mstpolicy name is used only when
 * building a Record, while reading one back relies on the ExclusivepasswordBean class literal.
 */
package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ExclusivepasswordBean and a Record of exclusivepassword@mstpolicy.
public class ExclusivepasswordRecord {
	public static Record getRecord(ExclusivepasswordBean bean) {
		return BeanRecord.toRecord(bean, "exclusivepassword@mstpolicy");
	}

	public static ExclusivepasswordBean getExclusivepasswordBean(Record record) {
		return (ExclusivepasswordBean) BeanRecord.toBean(record, ExclusivepasswordBean.class);
	}
}
