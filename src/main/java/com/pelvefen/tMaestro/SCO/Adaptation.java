package com.pelvefen.tMaestro.SCO;

import com.pelvefen.tMaestro.SCO.adaptation.AdaptationType;
import com.pelvefen.tMaestro.SCO.adaptation.AdaptationType.AdaptationRulesType.RuleType;
import com.pelvefen.tMaestro.SCO.adaptation.AdaptationType.AdaptationRulesType.RuleType.RuleConditionsType;
import com.pelvefen.tMaestro.SCO.adaptation.AdaptationType.AdaptationRulesType.RuleType.RuleConditionsType.RuleConditionType;

import java.io.File;

import javax.xml.bind.JAXBContext;

import org.osgi.framework.BundleContext;

/**
 * Chooses the option of an SCO from its adaptation rules (ADAPTATION/adaptation.xml, written by
 * the tool's AdaptationGenerator) and the user's profile, whose values are the bundle context's
 * properties named after the rules' parameters.
 */
public class Adaptation
{
    private BundleContext oContext;

    public Adaptation(BundleContext oContext)
    {
        this.oContext = oContext;
    }

    /**
     * Evaluates the rules in order.
     *
     * @return the option file (e.g. "OPTIONS/x.xml") of the first rule that holds, else the
     *         default rule's file; null if the adaptation file cannot be read
     */
    public String adapt()
    {
        try
        {
            // Relative to the folder the SCO runs in.
            AdaptationType oAdaptation = (AdaptationType) JAXBContext.newInstance("com.pelvefen.tMaestro.SCO.adaptation")
                .createUnmarshaller().unmarshal(new File(System.getProperty("user.dir"), "ADAPTATION/adaptation.xml"));
            String sDefault = null;

            for (Object oItem : oAdaptation.getAdaptationRules().getRule())
            {
                RuleType oRule = (RuleType) oItem;

                if (oRule.getRuleConditions().isDefault())
                    sDefault = oRule.getRuleAction().getFile();
                else if (holds(oRule.getRuleConditions()))
                    return oRule.getRuleAction().getFile();
            }
            return sDefault;
        }
        catch (Exception oE)
        {
            oE.printStackTrace();
            return null;
        }
    }

    /**
     * With combination "any" one condition must hold, otherwise all of them.
     */
    private boolean holds(RuleConditionsType oConditions)
    {
        boolean bAny = "any".equals(oConditions.getConditionCombination());

        for (Object oItem : oConditions.getRuleCondition())
            if (holds((RuleConditionType) oItem) == bAny)
                return bAny;
        return !bAny;
    }

    /**
     * Compares the profile value with the condition's value: as numbers when both are numbers,
     * else as text. The operator "not" negates the result. A profile without the parameter fails
     * the condition, also under "not".
     */
    private boolean holds(RuleConditionType oCondition)
    {
        String sValue = oContext.getProperty(oCondition.getAdaptationParameter().getValue());

        if (sValue == null)
            return false;

        String sRuleValue = oCondition.getComparative().getValue();
        String sOperator = oCondition.getComparative().getOperator();
        int iCompare;
        try
        {
            iCompare = Double.compare(Double.parseDouble(sValue), Double.parseDouble(sRuleValue));
        }
        catch (NumberFormatException oE)
        {
            iCompare = sValue.compareTo(sRuleValue);
        }

        boolean bHolds;
        if (sOperator.equals("equals"))
            bHolds = iCompare == 0;
        else if (sOperator.equals("lessEqualThan"))
            bHolds = iCompare <= 0;
        else if (sOperator.equals("moreEqualThan"))
            bHolds = iCompare >= 0;
        else if (sOperator.equals("lessThan"))
            bHolds = iCompare < 0;
        else if (sOperator.equals("moreThan"))
            bHolds = iCompare > 0;
        else
            throw new IllegalArgumentException(sOperator);

        return bHolds != "not".equals(oCondition.getOperator());
    }
}
