/*
 * Singleton report under "charge_results". It keeps its four values in fields and copies them into
 * the map only when report4 runs, then sends without the immediate flag.
 */
package com.talvelor.chargereport;

public class ResultsReport extends BaseReport {
    private static ResultsReport instance = null;
    private int resultState = 0;
    private int cardType = 0;
    private int resultType = 0;
    private int adType = 0;

    /**
     * There is no setDefaults call here because the base constructor already makes it.
     */
    public ResultsReport() {
        super("charge_results");
    }

    public static ResultsReport getInstance() {
        ResultsReport resultsReport;
        synchronized (ResultsReport.class) {
            if (instance == null) {
                instance = new ResultsReport();
            }
            resultsReport = instance;
        }
        return resultsReport;
    }

    @Override
    public final void setDefaults() {
        this.resultState = 0;
        this.cardType = 0;
    }

    public final void setAdType(int adType) {
        this.adType = adType;
    }

    public final void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public final void report4() {
        putParam("result_state", resultState + "");
        putParam("card_type", cardType + "");
        putParam("result_type", resultType + "");
        putParam("ad_type", adType + "");
        report2(false);
        // Resets only resultState and cardType, so resultType and adType persist into the next
        // report4 until they are set again.
        setDefaults();
    }

    public final void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public final void setResultState(int resultState) {
        this.resultState = resultState;
    }
}
