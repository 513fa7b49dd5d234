/*
 * Turns a RiskratedetailBean into a Record under the layout name riskratedetail@amlo and turns a
 * Record back into the bean, delegating both directions to BeanRecord.
 */
package layout.bean.amlo;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RiskratedetailBean and a Record of riskratedetail@amlo.
public class RiskratedetailRecord {
	public static Record getRecord(RiskratedetailBean bean) {
		return BeanRecord.toRecord(bean, "riskratedetail@amlo");
	}

	public static RiskratedetailBean getRiskratedetailBean(Record record) {
		return (RiskratedetailBean) BeanRecord.toBean(record, RiskratedetailBean.class);
	}
}
