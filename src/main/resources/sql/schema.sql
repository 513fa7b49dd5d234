-- Tables that utility.account.DbFnc callers query (database "underwrite").
-- disease, medicine: rte.bl.underwrite.newmis.RteSearchDisease / RteUpdateDisease / RteSearchMedicine /
--   RteUpdateMedicine / RteInsertMedicineFile; NEWCASE_CONCLUSIONS: rte.bl.underwrite.report.SearchPlanByCase,
--   UpdateRefuseByOther.

CREATE TABLE IF NOT EXISTS disease (
  id    VARCHAR(5)   NOT NULL PRIMARY KEY,
  code  VARCHAR(10)  NOT NULL,
  name  VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS medicine (
  id          VARCHAR(5)   NOT NULL PRIMARY KEY,
  name        VARCHAR(255),
  properties  VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS NEWCASE_CONCLUSIONS (
  planCode            VARCHAR(4)     NOT NULL,
  transactionDate     DATE           NOT NULL,
  submitCount         INT            DEFAULT 0,
  submitLifePremium   DECIMAL(15,2)  DEFAULT 0,
  approved            INT            DEFAULT 0,
  refuseByExistingIC  INT            DEFAULT 0,
  refuseByNewIC       INT            DEFAULT 0,
  refuseByOther       INT            DEFAULT 0,
  cancelByExistingIC  INT            DEFAULT 0,
  cancelByNewIC       INT            DEFAULT 0,
  cancelByOther       INT            DEFAULT 0
) DEFAULT CHARSET=utf8mb4;
