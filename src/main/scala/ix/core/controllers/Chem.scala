package ix.core.controllers

import java.io.{File, StringReader}
import java.nio.file.Files
import org.openscience.cdk.aromaticity.{Aromaticity, ElectronDonation}
import org.openscience.cdk.fingerprint.{Fingerprinter, IBitFingerprint}
import org.openscience.cdk.graph.Cycles
import org.openscience.cdk.interfaces.IAtomContainer
import org.openscience.cdk.io.{MDLV2000Reader, MDLV3000Reader}
import org.openscience.cdk.isomorphism.Pattern
import org.openscience.cdk.silent.SilentChemObjectBuilder
import org.openscience.cdk.similarity.Tanimoto
import org.openscience.cdk.smiles.{SmiFlavor, SmilesGenerator, SmilesParser}
import org.openscience.cdk.tools.manipulator.{AtomContainerManipulator, MolecularFormulaManipulator => MF}
import play.api.Play
import play.api.libs.json._
import scala.sys.process._
import scala.util.Try

/** Structures read with CDK (SMILES or molfile), their matching, pictures read by osra, and sequence alignment. */
object Chem {
  private val builder = SilentChemObjectBuilder.getInstance
  private val aromaticity = new Aromaticity(ElectronDonation.daylight, Cycles.or(Cycles.all, Cycles.all(6)))

  /** A SMILES (one line) or a V2000 or V3000 molfile (more lines), hydrogens made implicit and aromaticity perceived; None when it doesn't parse. */
  def parse(s: String): Option[IAtomContainer] = Try {
    val m = AtomContainerManipulator.suppressHydrogens(if (s.trim.contains("\n")) (if (s.contains("V3000")) new MDLV3000Reader(new StringReader(s))
      else new MDLV2000Reader(new StringReader(s))).read(builder.newAtomContainer)
      else new SmilesParser(builder).parseSmiles(s.trim))
    aromaticity.apply(m)
    m
  }.toOption.filter(_.getAtomCount > 0)

  def smiles(m: IAtomContainer): String = new SmilesGenerator(SmiFlavor.Unique | SmiFlavor.UseAromaticSymbols).create(m)

  def describe(m: IAtomContainer): JsObject = Json.obj("smiles" -> smiles(m), "formula" -> MF.getString(MF.getMolecularFormula(m)),
    "mwt" -> AtomContainerManipulator.getMass(m, AtomContainerManipulator.MolWeight), "atoms" -> m.getAtomCount)

  def fingerprint(m: IAtomContainer): IBitFingerprint = new Fingerprinter().getBitFingerprint(m)

  /** Whether a structure of the given similarity to the query matches it by the search type; None for an unknown type. */
  def matcher(q: IAtomContainer, kind: String, cutoff: Double): Option[(IAtomContainer, Double) => Boolean] = {
    lazy val pattern = Pattern.findSubstructure(q)
    lazy val exact = smiles(q)
    Map[String, (IAtomContainer, Double) => Boolean]("substructure" -> ((m, _) => pattern.matches(m)),
      "similarity" -> ((_, s) => s >= cutoff), "exact" -> ((m, _) => smiles(m) == exact)).get(kind)
  }

  def similarity(q: IBitFingerprint, m: IAtomContainer): Double = Tanimoto.calculate(q, fingerprint(m))

  /** The first structure that the `ix.osra` command reads from the picture. */
  def ocr(image: Array[Byte]): Option[IAtomContainer] = {
    val f = File.createTempFile("ocr", ".png")
    try {
      Files.write(f.toPath, image)
      val cmd = Play.current.configuration.getString("ix.osra").getOrElse("osra").split(" ").toSeq :+ f.getPath
      Try(cmd.!!(ProcessLogger(_ => ()))).toOption.toSeq.flatMap(_.split("\n")).flatMap(parse).headOption
    } finally f.delete()
  }

  def residues(s: String): String = s.replaceAll("\\s", "").toUpperCase

  /** The identical aligned positions of a global (Needleman-Wunsch) or local (Smith-Waterman) alignment: match 1, mismatch and gap -1. */
  def identities(a: String, b: String, local: Boolean): Int = {
    def sub(i: Int, j: Int) = if (a(i - 1) == b(j - 1)) 1 else -1
    val s = Array.ofDim[Int](a.length + 1, b.length + 1)
    for (i <- 0 to a.length; j <- 0 to b.length) s(i)(j) =
      if (i == 0 || j == 0) (if (local) 0 else -(i + j))
      else Seq(s(i - 1)(j - 1) + sub(i, j), s(i - 1)(j) - 1, s(i)(j - 1) - 1, if (local) 0 else Int.MinValue).max
    var (i, j) = if (local) (for (i <- 0 to a.length; j <- 0 to b.length) yield (i, j)).maxBy { case (i, j) => s(i)(j) } else (a.length, b.length)
    var same = 0
    while (i > 0 && j > 0 && !(local && s(i)(j) == 0)) {
      if (s(i)(j) == s(i - 1)(j - 1) + sub(i, j)) { if (sub(i, j) > 0) same += 1; i -= 1; j -= 1 }
      else if (s(i)(j) == s(i - 1)(j) - 1) i -= 1 else j -= 1
    }
    same
  }

  /** Matching positions over the longer length (global) or over the query's length (local). */
  def identity(q: String, s: String, local: Boolean): Double = identities(q, s, local).toDouble / (if (local) q.length else q.length max s.length)
}
