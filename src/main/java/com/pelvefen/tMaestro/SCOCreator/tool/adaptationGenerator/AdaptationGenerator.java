/*
 * Builds the adaptation document for the current project from the rules held by MainFrame and
 * marshals it with JAXB into ADAPTATION/adaptation.xml under the project's temporary directory.
 * Each valid rule becomes either one rule element whose conditions are combined with "any" or one
 * rule element per product, depending on whether it is a sum of simple expressions. A default rule
 * that points to the given option is always appended last. Every parameter that the rules use is
 * listed once in a parameters section. Any failure is reported as a single new exception carrying
 * a message looked up from MainFrame.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.adaptationGenerator;

import com.pelvefen.tMaestro.SCO.adaptation.Adaptation;
import com.pelvefen.tMaestro.SCO.adaptation.AdaptationType.AdaptationParametersType;
import com.pelvefen.tMaestro.SCO.adaptation.AdaptationType.AdaptationRulesType;
import com.pelvefen.tMaestro.SCO.adaptation.AdaptationType.AdaptationRulesType.RuleType;
import com.pelvefen.tMaestro.SCO.adaptation.AdaptationType.AdaptationRulesType.RuleType.RuleActionType;
import com.pelvefen.tMaestro.SCO.adaptation.AdaptationType.AdaptationRulesType.RuleType.RuleConditionsType;
import com.pelvefen.tMaestro.SCO.adaptation.AdaptationType.AdaptationRulesType.RuleType.RuleConditionsType.RuleConditionType;
import com.pelvefen.tMaestro.SCO.adaptation.AdaptationType.AdaptationRulesType.RuleType.RuleConditionsType.RuleConditionType.ComparativeType;
import com.pelvefen.tMaestro.SCO.adaptation.ObjectFactory;
import com.pelvefen.tMaestro.SCO.adaptation.SourceValue;
import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Expression;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Rule;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

/**
 * This class generates the adaptation pack from the adaptation characteristics.
 * 
 *
 */
public class AdaptationGenerator
{
    /**
     * Source of the adaptation parameters written to the adaptation pack.
     */
    private static final String sSource = "tmaestro_idtv_det_pelvefen_es";
    
    /**
     * Writes ADAPTATION/adaptation.xml of the project from its valid rules,
     * adding a default rule that leads to the given option.
     */
    public static void generateAdaptationFile(MainFrame oMainFrame, String sDefaultOption) throws Exception
    {
    
        // The output goes under the project's temporary directory fTemp; mkdirs creates ADAPTATION
        // and any missing parents, and its result is not checked, so a failure to create them only
        // shows up when the stream is opened.
        File oProjectDir = oMainFrame.fTemp;
        File oAdaptationDir = new File(oProjectDir, "ADAPTATION");
        oAdaptationDir.mkdirs();
        FileOutputStream oFOS = null;
        
        try
        {
            // The file is opened inside the try, so a failure to create it reaches the catch while
            // oFOS is still null; an existing adaptation.xml is overwritten.
            oFOS = new FileOutputStream(new File(oAdaptationDir, "adaptation.xml"));
            ObjectFactory oFactory = new ObjectFactory();

            Adaptation oAdaptation = oFactory.createAdaptation();
            
            // A single rules container holds every generated rule plus the trailing default rule,
            // and it is attached to the document only after the loop ends.
            AdaptationRulesType oAdaptationRules = oFactory.createAdaptationTypeAdaptationRulesType();
            
            // Collects each adaptation parameter for the parameters section, once per parameter
            // name.
            ArrayList<SourceValue> oParametersList=new ArrayList<SourceValue>();
            // HashSet.add returns true only the first time a name is seen, and this is what keeps
            // oParametersList free of duplicates.
            HashSet<String> oParameterNames=new HashSet<String>();

            // Rules are visited in index order, so the generated rule elements keep the order of
            // the project's rules; invalid rules produce nothing.
            for (int i=0; i<oMainFrame.sizeRules(); i++)
            {
                Rule oValidatedRule = oMainFrame.getRule(i);

                if (oMainFrame.getRule(i).isValid())
                {
                    if (oValidatedRule.isSumOfSimpleExpression())
                    /* a single rule whose conditions, one per product, are combined with "any" */
                    {
                        RuleType oRule = oFactory.createAdaptationTypeAdaptationRulesTypeRuleType();
                        RuleConditionsType oRuleConditions = oFactory.createAdaptationTypeAdaptationRulesTypeRuleTypeRuleConditionsType();

                        oRuleConditions.setConditionCombination("any");

                        for(int y=0; y<oValidatedRule.sizeSOP(); y++)
                        {
                        	/* only the first expression of each product is read;
                        	 * any other expressions of the product are ignored.
                        	 */
                            Expression oExpression=oValidatedRule.getProduct(y).getExpression(0);

                            RuleConditionType oRuleCondition = oFactory.createAdaptationTypeAdaptationRulesTypeRuleTypeRuleConditionsTypeRuleConditionType();
                            SourceValue oSourceValue = oFactory.createSourceValue();
                            ComparativeType oComparative =oFactory.createAdaptationTypeAdaptationRulesTypeRuleTypeRuleConditionsTypeRuleConditionTypeComparativeType();

                            oSourceValue.setSource(sSource);
                            oSourceValue.setValue(oExpression.getParameter());
                            // The same SourceValue object is referenced by the condition and, on
                            // its parameter's first use, is also listed in the parameters section;
                            // for example, expressions on age, lang and age list age and then
                            // lang.
                            if (oParameterNames.add(oExpression.getParameter())){oParametersList.add(oSourceValue);}
                            oRuleCondition.setAdaptationParameter(oSourceValue);
                            // In this branch the expression's boolean is copied as the condition
                            // operator whatever its value, while the other branch only ever sets
                            // "not".
                            oRuleCondition.setOperator(oExpression.getBoolean());
                            oComparative.setOperator(oExpression.getOperator());
                            oComparative.setValue(oExpression.getValue());
                            oRuleCondition.setComparative(oComparative);
                            oRuleConditions.getRuleCondition().add(oRuleCondition);
                        }

                        oRule.setRuleConditions(oRuleConditions);

                        RuleActionType oRuleAction = oFactory.createAdaptationTypeAdaptationRulesTypeRuleTypeRuleActionType();
                        // getOption maps the rule's option index to a name, which gives, for
                        // example, OPTIONS/basic.xml for an option named basic.
                        oRuleAction.setFile("OPTIONS/" + oMainFrame.getOption(oValidatedRule.getOption()) + ".xml");
                        oRule.setRuleAction(oRuleAction);
                        oAdaptationRules.getRule().add(oRule);
                    }
                    else /* one rule per product, all sharing the same action; negated expressions get a "not" operator */
                    {
                        // The action is created once and shared by every rule element produced
                        // from this validated rule, because each of its products leads to the same
                        // option file.
                        RuleActionType oRuleAction = oFactory.createAdaptationTypeAdaptationRulesTypeRuleTypeRuleActionType();
                        oRuleAction.setFile("OPTIONS/" + oMainFrame.getOption(oValidatedRule.getOption()) + ".xml");
                        
                        // A rule with three products yields three rule elements here, and each of
                        // them lists the expressions of its own product as its conditions.
                        for(int y=0; y<oValidatedRule.sizeSOP(); y++)
                        {
                            Rule.Product oProduct = oValidatedRule.getProduct(y);

                            RuleType oRule = oFactory.createAdaptationTypeAdaptationRulesTypeRuleType();
                            RuleConditionsType oRuleConditions = oFactory.createAdaptationTypeAdaptationRulesTypeRuleTypeRuleConditionsType();

                            for(int z=0; z<oProduct.sizeExpressions(); z++)
                            {
                                Expression oExpression=oProduct.getExpression(z);

                                RuleConditionType oRuleCondition = oFactory.createAdaptationTypeAdaptationRulesTypeRuleTypeRuleConditionsTypeRuleConditionType();
                                SourceValue oSourceValue = oFactory.createSourceValue();
                                ComparativeType oComparative =oFactory.createAdaptationTypeAdaptationRulesTypeRuleTypeRuleConditionsTypeRuleConditionTypeComparativeType();

                                oSourceValue.setSource(sSource);
                                oSourceValue.setValue(oExpression.getParameter());
                                if (oParameterNames.add(oExpression.getParameter())){oParametersList.add(oSourceValue);}
                                oRuleCondition.setAdaptationParameter(oSourceValue);

                                // Any boolean other than "not" leaves the condition operator
                                // unset.
                                if (oExpression.getBoolean().equals("not"))
                                {
                                    oRuleCondition.setOperator("not");
                                }

                                oComparative.setOperator(oExpression.getOperator());
                                oComparative.setValue(oExpression.getValue());
                                oRuleCondition.setComparative(oComparative);
                                oRuleConditions.getRuleCondition().add(oRuleCondition);
                            }

                            
                            oRule.setRuleConditions(oRuleConditions);
                            oRule.setRuleAction(oRuleAction);
                            oAdaptationRules.getRule().add(oRule);
                        }
                    }
                }
            }

            // The default rule is added after the loop, so it is always the last rule in the file;
            // its conditions carry only the default flag and hold no individual condition.
            RuleType oDefaultRule = oFactory.createAdaptationTypeAdaptationRulesTypeRuleType();
            RuleConditionsType oDefaultConditions = oFactory.createAdaptationTypeAdaptationRulesTypeRuleTypeRuleConditionsType();
            RuleActionType oDefaultAction = oFactory.createAdaptationTypeAdaptationRulesTypeRuleTypeRuleActionType();
            oDefaultConditions.setDefault(true);
            oDefaultRule.setRuleConditions(oDefaultConditions);
            oDefaultAction.setFile("OPTIONS/"+sDefaultOption+".xml");
            oDefaultRule.setRuleAction(oDefaultAction);
            oAdaptationRules.getRule().add(oDefaultRule);
            oAdaptation.setAdaptationRules(oAdaptationRules);
            
            AdaptationParametersType oAdaptationParameters = oFactory.createAdaptationTypeAdaptationParametersType();
            // Parameters keep the order in which they were first met in the rules. The schema takes
            // the section only with one parameter or more, so without rules it is left out.
            for (int i=0; i < oParametersList.size(); i++){oAdaptationParameters.getAdaptationParameter().add(oParametersList.get(i));}
			if (!oParametersList.isEmpty()) oAdaptation.setAdaptationParameters(oAdaptationParameters);
            
            // The context is built from the generated adaptation package, which also holds the
            // ObjectFactory used above to create every element.
            JAXBContext oJC = JAXBContext.newInstance("com.pelvefen.tMaestro.SCO.adaptation");
            Marshaller oM = oJC.createMarshaller();

            // The jaxb.formatted.output property makes the marshaller write the XML with line
            // breaks and indentation.
            oM.setProperty("jaxb.formatted.output", Boolean.TRUE);
            oM.marshal(oAdaptation, oFOS);

            // The stream is flushed and closed here only on success; on failure, the catch block
            // closes it instead.
            oFOS.flush();
            oFOS.close();

        }
        catch(Exception oE)
        {
            // Every failure, from opening the file to marshalling, ends up here: the stack trace
            // is printed, the stream is closed with any close error ignored, and a new Exception
            // with the Error26 message from MainFrame is thrown without the original exception
            // attached as its cause.
            oE.printStackTrace();
            if (oFOS != null) { try { oFOS.close(); } catch (Exception oCloseE) { } }
            throw new Exception(MainFrame.oMainFrame.getMessage("Error26"));
        }
    }
}
