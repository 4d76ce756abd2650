/*
 * Tests structure interpretation, loading, searching and OCR, plus protein sequence search, using
 * CDK on the test side to build molfiles and a depicted PNG. Seed data goes through once, which
 * records a label in the companion's done set so that seeding survives JUnit's new instance per
 * test. The three SMILES lines load when the class is first built; the three sequences load when a
 * sequence test first calls proteins. The structure searches query the context structures, where
 * loaded molecules end up.
 */
package ix.core

import ix.core.controllers.test.ReverseStructures
import ix.core.controllers.v1.ReverseRouteFactory
import java.io.{ByteArrayOutputStream, StringWriter}
import javax.imageio.ImageIO
import org.junit.Assert._
import org.junit.Test
import org.openscience.cdk.depict.DepictionGenerator
import org.openscience.cdk.io.{MDLV2000Writer, MDLV3000Writer}
import org.openscience.cdk.silent.SilentChemObjectBuilder
import org.openscience.cdk.smiles.SmilesParser
import play.api.libs.json._

class StructureTest extends ServiceTest {
  val F = new ReverseRouteFactory()
  def mol(smiles: String) = new SmilesParser(SilentChemObjectBuilder.getInstance).parseSmiles(smiles)
  def names(r: JsValue) = (r \ "content" \\ "name").map(_.as[String]).toSet

  /**
   * close flushes the CDK writer into the StringWriter before its text is read.
   */
  def molfile(smiles: String, v3000: Boolean = false) = {
    val w = new StringWriter
    val mw = if (v3000) new MDLV3000Writer(w) else new MDLV2000Writer(w)
    mw.write(mol(smiles))
    mw.close()
    w.toString
  }

  /** Runs once for the test class: the store is kept across tests. */
  def once(what: String)(f: => Any) = if (!StructureTest.done(what)) { StructureTest.done += what; f }

  // Each line is "SMILES name". The third line has a leading space and a double space, which the
  // loader must tolerate for the name ethanol to be found later.
  once("molecules")(sendBody(new ReverseStructures().load(), "CC(=O)Oc1ccccc1C(=O)O aspirin\nOc1ccccc1 phenol\n CCO  ethanol\n"))

  @Test def interpretAndValidate() {
    val r = json(sendBody(F.interpretStructure("mols"), "OC(=O)c1ccccc1OC(C)=O"))
    // 13 counts heavy atoms only: 9 C + 4 O in C9H8O4, whose molecular weight is about 180.16.
    assertEquals(("C9H8O4", 13), ((r \ "formula").as[String], (r \ "atoms").as[Int]))
    assertEquals(180.16, (r \ "mwt").as[Double], 0.01)
    // "C1CC(" leaves a ring bond and a branch open, and interpret, search and create all refuse
    // it.
    assertEquals(400, status(sendBody(F.interpretStructure("mols"), "C1CC(")))
    assertEquals(400, status(send(F.structureSearch("structures", "C1CC("))))
    assertEquals(400, status(sendBody(F.create("mols"), Json.obj("name" -> "x", "structure" -> "C1CC("))))
    assertEquals(201, status(sendBody(F.create("mols"), Json.obj("name" -> "x", "structure" -> "CCO"))))
  }

  @Test def loadThenIndex() {
    // SDF records are split on $$$$ lines. Mixing a V2000 and a V3000 molfile checks both formats,
    // and the formulas come back in input order.
    val r = sendBody(new ReverseStructures().load(), molfile("c1ccncc1") + "$$$$\n" + molfile("CC#N", v3000 = true) + "$$$$\n")
    assertEquals(201, status(r))
    assertEquals(Seq("C5H5N", "C2H3N"), (json(r) \\ "formula").map(_.as[String]))
    val all = json(send(new ReverseStructures().index()))
    assertTrue(Set("aspirin", "phenol", "ethanol").subsetOf((all \\ "name").map(_.as[String]).toSet))
    // The stored SMILES is rewritten, so the loaded CCO reads back as OCC.
    assertEquals(JsString("OCC"), all.as[Seq[JsObject]].find(e => (e \ "name").as[String] == "ethanol").get \ "smiles")
    // A batch holding one unparsable line answers 400.
    assertEquals(400, status(sendBody(new ReverseStructures().load(), "CCO ok\nC1CC( bad")))
    // Raw bytes go through an identity Writeable with no content type, so the explicit text/plain
    // header decides how the body is read. The accented name must survive decoding as UTF-8.
    assertEquals(JsString("éthanol"), json(sendBody(new ReverseStructures().load(), "CCO éthanol".getBytes("UTF-8"), "Content-Type" -> "text/plain")(
      play.api.http.Writeable(identity, None)))(0) \ "name")
  }

  @Test def substructure() {
    val r = json(send(F.structureSearch("structures", "c1ccccc1")))
    // Benzene is contained in aspirin and phenol but not ethanol. Intersecting with the seeded
    // names ignores records added by other tests.
    assertEquals(Set("aspirin", "phenol"), names(r) & Set("aspirin", "phenol", "ethanol"))
    assertTrue((r \ "etag").as[String].length >= 2)
  }

  @Test def similarityAboveTheCutoff() {
    // The query is aspirin itself, with type similarity and cutoff 0.9. Only aspirin clears the
    // cutoff, and it scores exactly 1.0.
    val r = json(send(F.structureSearch("structures", "CC(=O)Oc1ccccc1C(=O)O", "similarity", 0.9)))
    assertEquals(Set("aspirin"), names(r))
    assertEquals(1.0, ((r \ "content")(0) \ "similarity").as[Double], 1e-6)
  }

  @Test def exact() {
    // Exact matching compares structures, not strings: this SMILES differs in text from the loaded
    // Oc1ccccc1 yet must find phenol.
    assertEquals(Set("phenol"), names(json(sendBody(F.structureSearchPost("structures"), Json.obj("q" -> "c1ccc(O)cc1", "type" -> "exact")))))
  }

  @Test def unknownSearchTypesAre400() {
    assertEquals(400, status(send(F.structureSearch("structures", "CCO", "nearby"))))
    assertEquals(400, status(send(F.sequenceSearch("proteins6", "MKV", "SEMI"))))
  }

  @Test def ocrReadsAPicture() {
    val png = new ByteArrayOutputStream
    // The OCR route must read aspirin's formula back from a 300×300 CDK depiction, and bytes that
    // are not an image give 400.
    ImageIO.write(new DepictionGenerator().withSize(300, 300).depict(mol("CC(=O)Oc1ccccc1C(=O)O")).toImg, "png", png)
    assertEquals(JsString("C9H8O4"), json(sendBody(F.ocrStructure("mols"), png.toByteArray)) \ "formula")
    assertEquals(400, status(sendBody(F.ocrStructure("mols"), "not a picture".getBytes)))
  }

  /**
   * p2 embeds p1's 22 residues between runs of G. n1 has p1's letters but type NucleicAcid, so
   * type filtering can be told apart from sequence matching.
   */
  def proteins() = once("proteins")(Seq(("p1", "Protein", "MKTAYIAKQRQISFVKSHFSRQ"), ("p2", "Protein", "GGGGMKTAYIAKQRQISFVKSHFSRQGGGGGGGG"),
    ("n1", "NucleicAcid", "MKTAYIAKQRQISFVKSHFSRQ")).foreach { case (n, t, s) => sendBody(F.create("proteins6"), Json.obj("name" -> n, "sequenceType" -> t, "sequence" -> s)) })

  @Test def globalIdentity() {
    proteins()
    // The query differs from p1 at one of 22 positions (Q→A), so p1's identity is 21/22 ≈ 0.955,
    // above 0.7. p2, 12 residues longer, is not returned.
    val r = json(send(F.sequenceSearch("proteins6", "MKTAYIAKQRAISFVKSHFSRQ", cutoff = 0.7)))
    assertEquals(Set("p1"), names(r))
    assertEquals(21.0 / 22, ((r \ "content")(0) \ "identity").as[Double], 1e-6)
  }

  @Test def localIdentity() {
    proteins()
    // Local mode finds the 10-residue fragment inside both p1 and p2. n1 carries the same letters
    // but is returned only when seqType is NucleicAcid.
    val r = json(sendBody(F.sequenceSearchPost("proteins6"), Map("q" -> Seq("KTAYIAKQRQ"), "type" -> Seq("LOCAL"))))
    assertEquals(Set("p1", "p2"), names(r))
    assertEquals(Set("n1"), names(json(send(F.sequenceSearch("proteins6", "KTAYIAKQRQ", "LOCAL", seqType = "NucleicAcid")))))
  }
}

/**
 * This set is shared by all instances and never cleared during a JVM run.
 */
object StructureTest { var done = Set[String]() }
